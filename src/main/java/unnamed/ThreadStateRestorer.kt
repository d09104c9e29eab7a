/*
 * Fold step that restores every ThreadContextElement of a context, handing each one the next value
 * taken from the shared ThreadState that ThreadStateUpdater filled for the same context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadStateRestorer : (ThreadState, CoroutineContext.Element) -> ThreadState {
    override fun invoke(t: ThreadState, u: CoroutineContext.Element): ThreadState = restore(t, u)

    fun restore(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        // Elements of other kinds leave the state untouched.
        if (element is ThreadContextElement<*>) {
            (element as ThreadContextElement<Any?>).restoreThreadContext(
                state.context,
                state.take()
            )
        }
        return state
    }
}
