package unnamed;

import android.os.Handler;

/**
 * Runs {@link #runTask()} through a shared main-thread handler after a delay. Scheduling again cancels the
 * pending run.
 */
public abstract class DelayedRunnable {

    /**
     * One handler is shared by every instance. It is volatile so the unlocked check in getHandler
     * sees a fully built handler.
     */
    public static volatile Handler handler;

    public final AppExecutors appComponent;

    /**
     * Zero means nothing is pending. Otherwise it holds the clock time at which schedule last
     * posted.
     */
    public volatile long lastScheduledTime;

    public final Runnable postTask;

    public DelayedRunnable(AppExecutors appComponent) {

        ArgChecks.notNull(appComponent);

        this.appComponent = appComponent;

        this.postTask = new DelayedRunnableTask(this, appComponent);
    }

    /**
     * Clears the scheduled time of the given runnable; the time argument is not used.
     */
    public static long clearScheduledTime(DelayedRunnable runnable, long time) {
        runnable.lastScheduledTime = 0L;
        return 0L;
    }

    /**
     * Posts the task after the given delay. A negative delay only cancels the pending task.
     *
     * @param delay the delay in milliseconds
     */
    public final void schedule(final long delay) {

        // Cancelling first keeps at most one post queued. It also leaves isScheduled false when
        // the delay is negative.
        cancel(); // Ensures prior schedule is canceled.

        if (delay >= 0) {

            this.lastScheduledTime = this.appComponent.getClock().now();

            // postDelayed returns false when the message could not be queued, for example while
            // the looper is quitting.
            if (!this.getHandler().postDelayed(this.postTask, delay)) {

                this.appComponent.getLogger().error().log("Failed to schedule delayed post. time", delay);
            }
        }
    }

    /**
     * The task that runs when the delay has passed.
     */
    public abstract void runTask();

    /**
     * Check for a pending delayed run.
     *
     * @return {@code true} if a run is still pending or {@code false}
     */
    public final boolean isScheduled() {
        // A clock reading of exactly 0 at schedule time would read as not pending.
        return (this.lastScheduledTime != 0);
    }

    /**
     * Cancels a pending run.
     */
    public final void cancel() {

        this.lastScheduledTime = 0;

        this.getHandler().removeCallbacks(this.postTask);
    }

    /**
     * @return the shared main-thread handler, created on first use
     */
    public final Handler getHandler() {

        if (DelayedRunnable.handler != null) {
            return DelayedRunnable.handler;
        }

        synchronized (DelayedRunnable.class) {

            // Checked again under the lock because another thread may have created the handler in
            // the meantime.
            if (DelayedRunnable.handler == null) {

                DelayedRunnable.handler = new MainThreadHandler(this.appComponent.getContext().getMainLooper());
            }
            return DelayedRunnable.handler;
        }
    }
}
