/*
 * Fold step that calls updateThreadContext on every ThreadContextElement of a context and appends
 * each returned value to one shared ThreadState, for ThreadStateRestorer to take back later.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadStateUpdater :
    (ThreadState, CoroutineContext.Element) -> ThreadState {
    override fun invoke(t: ThreadState, u: CoroutineContext.Element): ThreadState = update(t, u)

    fun update(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        // Elements of other kinds add nothing.
        if (element is ThreadContextElement<*>) {

            state.append(
                (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
            )
        }
        return state
    }
}
