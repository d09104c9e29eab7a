/*
 * A do-nothing singleton usable wherever a () -> Unit is expected.
 */
package unnamed

object NoOpAction: () -> Unit {
    override fun invoke() {
        doNothing()
    }

    private fun doNothing(){}
}
