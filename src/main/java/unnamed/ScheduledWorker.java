/*
 * Scheduler worker backed by its own scheduled thread pool, created from the given thread factory.
 * Each task passes through RxJavaPlugins.onSchedule and is wrapped, then submitted at once or
 * after a delay, and the wrapper is given the returned Future. A single volatile flag stops
 * further scheduling after shutdown or dispose, and rejected submissions are reported to
 * RxJavaPlugins.onError.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ScheduledWorker extends Scheduler.Worker implements Disposable {
  public final ScheduledExecutorService executor;
  public volatile boolean disposed;

  public ScheduledWorker(ThreadFactory threadFactory) {
    executor = SchedulerPoolFactory.create(threadFactory);
  }

  /**
   * Lets already queued tasks finish, unlike dispose(), which calls shutdownNow.
   */
  public void shutdown() {
    if (!disposed) {
      disposed = true;
      executor.shutdown();
    }
  }

  @Override
  public Disposable schedule(Runnable run) {
    // A zero delay takes the submit path, so the null unit is never used.
    return schedule(run, 0L, null);
  }

  @Override
  public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
    if (disposed) {
      // After shutdown or dispose nothing is queued, and an empty disposable is returned instead.
      return EmptyDisposable.INSTANCE;
    }
    return scheduleActual(run, delay, unit, null);
  }

  public ScheduledRunnable scheduleActual(Runnable run, long delay, TimeUnit unit, DisposableContainer parent) {
    Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

    ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, parent);

    // When parent.add(sr) returns false, the task is returned without reaching the executor.
    if (parent != null) {
      if (!parent.add(sr)) {
        return sr;
      }
    }

    Future<?> f;
    try {
      if (delay <= 0) {
        f = executor.submit((Callable) sr);
      } else {
        f = executor.schedule((Callable) sr, delay, unit);
      }
      sr.setFuture(f);
    } catch (RejectedExecutionException ex) {
      if (parent != null) {
        parent.delete(sr);
      }
      RxJavaPlugins.onError(ex);
    }

    return sr;
  }

  public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

    ScheduledDirectTask task = new ScheduledDirectTask(decoratedRun);

    try {
      Future<?> f;
      if (delay <= 0) {
        f = executor.submit(task);
      } else {
        f = executor.schedule(task, delay, unit);
      }
      task.setFuture(f);
    } catch (RejectedExecutionException ex) {
      RxJavaPlugins.onError(ex);
      // Unlike scheduleActual, a rejected direct task returns the empty disposable instead of the
      // task.
      return EmptyDisposable.INSTANCE;
    }

    return task;
  }

  @Override
  public void dispose() {
    if (!disposed) {
      disposed = true;
      // Repeated calls do nothing, because the flag is set before the executor stops.
      executor.shutdownNow();
    }
  }

  @Override
  public boolean isDisposed() {
    return disposed;
  }
}
