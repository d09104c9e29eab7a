// kotlinx.coroutines.internal.Symbol is internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol

/**
 * A non-null oldState is reused as the count-or-element, which skips counting; otherwise the
 * context is counted first.
 */
fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val countOrElement = oldState ?: elementCount(context)
    return when {
        countOrElement === 0 -> ZeroMarker
        // An Int here is at least 2, because a context with exactly one element counts to that
        // element itself.
        countOrElement is Int -> context.fold(ThreadState(context, countOrElement), UPDATE_FOLD)
        else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

/**
 * oldState must be the value updateThreadContext returned for this same context, since its kind
 * picks the branch below.
 */
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === ZeroMarker -> return
        oldState is ThreadState -> {
            // start() is called before the fold, whose restorer then calls take() once per
            // element.
            oldState.start()
            context.fold(oldState, RESTORE_FOLD)
        }
        else -> {
            // This branch follows the single-element case, so the finder yields that element and
            // the cast does not see null.
            val element =
                context.fold(null as ThreadContextElement<*>?, FINDER_FOLD) as ThreadContextElement<Any?>
            element.restoreThreadContext(context, oldState)
        }
    }

}

/**
 * Yields 0, the sole element, or a count of at least 2; the fold starts from 0, so the result is
 * never null.
 */
fun elementCount(context: CoroutineContext) =
    context.fold<Any?>(0, COUNTER_FOLD)!!

// Marks a context that holds no thread context elements
private val ZeroMarker = Symbol("ZERO")

private val COUNTER_FOLD = ThreadContextCounter
private val FINDER_FOLD = ThreadElementFinder
private val UPDATE_FOLD = ThreadStateUpdater
private val RESTORE_FOLD = ThreadStateRestorer
