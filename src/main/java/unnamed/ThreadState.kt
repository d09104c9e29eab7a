package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * The values that the thread context elements of [context] returned on update, kept in fold order
 * so that the restore fold can take them back in the same order (see ThreadContext.kt).
 */
class ThreadState(val context: CoroutineContext, n: Int) {
    private val values = arrayOfNulls<Any>(n)
    private var i = 0

    fun append(value: Any?) {
        values[i++] = value
    }

    fun take(): Any? = values[i++]

    // Rewinds to the first value before the restore fold
    fun start() {
        i = 0
    }
}
