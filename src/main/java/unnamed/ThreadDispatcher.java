package unnamed;

/**
 * Event loop whose thread is fixed at construction; getThread always returns it.
 */
public final class ThreadDispatcher extends EventLoopBase {
    public final Thread thread;

    public ThreadDispatcher(Thread thread) {
        Intrinsics.c(thread, "thread");
        this.thread = thread;
    }

    @Override
    public Thread getThread() {
        return this.thread;
    }
}
