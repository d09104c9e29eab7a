/*
 * Closes a resource at the end of a use block while keeping the block's own failure primary.
 */
package unnamed;

import java.io.Closeable;

import kotlin.ExceptionsKt;

public final class Closeables {
    public static final void closeFinally(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                // With no earlier failure, an exception from close propagates unchanged; with one,
                // the close exception is attached to it as suppressed and not thrown.
                if (th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable th2) {
                    ExceptionsKt.addSuppressed(th, th2);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
