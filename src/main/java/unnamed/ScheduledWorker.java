package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ScheduledWorker extends zy1.b implements gz1 {
  public final ScheduledExecutorService executor;
  public volatile boolean disposed;

  public ScheduledWorker(ThreadFactory threadFactory) {
    executor = c12.a(threadFactory);
  }

  /**
   * Lets already queued tasks finish, unlike a(), which calls shutdownNow.
   */
  public void shutdown() {
    if (!disposed) {
      disposed = true;
      executor.shutdown();
    }
  }

  @Override
  public gz1 c(Runnable run) {
    // Delay 0 takes the submit path, so the null unit is never used.
    return d(run, 0L, null);
  }

  @Override
  public gz1 d(Runnable run, long delay, TimeUnit unit) {
    // After disposal nothing is queued, and an empty disposable comes back instead.
    if (disposed) {
      return EmptyDisposable.INSTANCE;
    }
    return scheduleActual(run, delay, unit, null);
  }

  public ScheduledRunnable scheduleActual(Runnable run, long delay, TimeUnit unit, sz1 parent) {
    Runnable decoratedRun = q12.r(run);

    ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, parent);

    // When parent.b(sr) returns false, the task is returned without reaching the executor.
    if (parent != null) {
      if (!parent.b(sr)) {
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
        parent.d(sr);
      }
      q12.p(ex);
    }

    return sr;
  }

  public gz1 scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    Runnable decoratedRun = q12.r(run);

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
      q12.p(ex);
      return EmptyDisposable.INSTANCE;
    }

    return task;
  }

  @Override
  public void a() {
    if (!disposed) {
      disposed = true;
      executor.shutdownNow();
    }
  }
}
