package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

/**
 * The priority property is read only once, at class load, so later changes have no effect on
 * DEFAULT_FACTORY.
 */
public final class NewThreadScheduler extends Scheduler {
    public static final RxThreadFactory DEFAULT_FACTORY;
    public final ThreadFactory threadFactory;

    /**
     * Creates a NewThreadScheduler with the default thread factory.
     */
    public NewThreadScheduler() {
        this(DEFAULT_FACTORY);
    }

    /**
     * Creates a NewThreadScheduler with the given thread factory.
     * @param threadFactory the thread factory to use
     */
    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    static {
        // thread priority from the "rx2.newthread-priority" property, kept within the valid range
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
                Integer.getInteger("rx2.newthread-priority", Thread.NORM_PRIORITY)));

        DEFAULT_FACTORY = new RxThreadFactory("RxNewThreadScheduler", priority);
    }

    @Override
    public Worker createWorker() {
        // Every call creates a new worker that shares this scheduler's factory.
        return new ScheduledWorker(threadFactory);
    }
}
