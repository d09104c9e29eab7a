// AbstractCoroutineContextKey.isSubKey and tryCast are not public
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

interface ContextInterceptor : CoroutineContext.Element {
    /**
     * The key that defines *the* context interceptor.
     */
    companion object Key : CoroutineContext.Key<ContextInterceptor>

    /**
     * Returns a continuation that wraps the original [continuation].
     */
    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    /**
     * Invoked when an intercepted continuation is released. The default implementation does nothing.
     */
    fun releaseInterceptedContinuation(continuation: Continuation<*>) {}

    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // Polymorphic keys match when this element's key is a subkey; tryCast then checks the
        // element's type.
        if (key is AbstractCoroutineContextKey<*, *>) {
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }
        // A plain key matches only the exact Key instance, compared by identity.
        if (ContextInterceptor.Key !== key) return null
        return this as E
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is AbstractCoroutineContextKey<*, *>) {
            // This element is the whole context, so removing it leaves the empty context.
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        }
        return if (ContextInterceptor.Key === key) EmptyCoroutineContext else this
    }
}
