/*
 * Abstract coroutine lock-free list node that also acts as a function from Throwable, with
 * subclasses supplying handleError.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

abstract public class ErrorHandlerBase extends LockFreeLinkedListNode implements Function1<Throwable, UnitMarker> {
    abstract public void handleError(Throwable cause);
}
