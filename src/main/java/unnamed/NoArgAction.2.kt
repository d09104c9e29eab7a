/*
 * A shared singleton callback that does nothing when invoked.
 */
package unnamed

object NoArgAction: () -> Unit {
    override fun invoke() {
        doNothing()
    }

    private fun doNothing(){}
}
