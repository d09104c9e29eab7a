/*
 * Fold step that returns the first ThreadContextElement in a coroutine context, or null if it has
 * none.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadElementFinder :
    (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {

    override fun invoke(
        found: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? = findElement(found, element)

    fun findElement(
        found: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? {
        // Once an element is found, later ones are skipped, so the first in fold order wins;
        // elements of other kinds leave null until one matches.
        if (found != null) {
            return found
        }
        return element as? ThreadContextElement<*>
    }
}
