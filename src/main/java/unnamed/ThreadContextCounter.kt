/*
 * Fold step that counts the ThreadContextElement entries of a coroutine context: a context with
 * none folds to 0, one with a single such element folds to that element, and one with more folds
 * to their count.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadContextCounter : (Any?, CoroutineContext.Element) -> Any? {

    override fun invoke(t: Any?, u: CoroutineContext.Element): Any? =
        count(t, u)

    // A single element is returned as is; more elements are counted
    fun count(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        if (element !is ThreadContextElement<*>) {
            return countOrElement
        }
        // A lone element kept so far counts as 1, so the folds go 0, then the element, then 2, 3
        // and so on.
        val oldCount = if (countOrElement is Int) countOrElement else 1
        return if (oldCount == 0) element else oldCount + 1
    }
}
