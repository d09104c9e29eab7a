/*
 * Event loop bound to a caller-supplied thread, which getThread returns; a null thread is rejected
 * at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.EventLoopImplBase;

public final class ThreadDispatcher extends EventLoopImplBase {
    public final Thread thread;

    public ThreadDispatcher(Thread thread) {
        Intrinsics.checkParameterIsNotNull(thread, "thread");
        this.thread = thread;
    }

    @Override
    public Thread getThread() {
        return this.thread;
    }
}
