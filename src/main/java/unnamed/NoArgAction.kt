/*
 * A shared function object whose invocation does nothing.
 */
package unnamed

object NoArgAction : (()->Unit) {
    fun doNothing() {}

    override fun invoke() {
        doNothing()
    }
}
