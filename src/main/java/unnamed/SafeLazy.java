package unnamed;

import java.io.Serializable;

import kotlin.InitializedLazyImpl;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The initializer runs under the lock, and a value is stored only when the initializer returns.
 */
public final class SafeLazy<T> implements Lazy<T>, Serializable {

    /**
     * Creates a lazy value whose initialization is synchronized on the given lock.
     *
     * @param initializer a function to provide a value if not previously cached.
     * @param lock        the lock to synchronize on, or {@code null} to use this instance.
     */
    public SafeLazy(Function0<? extends T> initializer, Object lock) {

        Intrinsics.checkParameterIsNotNull(initializer, "initializer");

        this.initializer = initializer;
        // The sentinel separates "not computed" from a computed null.
        this._value = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = lock == null ? this : lock;
    }

    /**
     * Default-argument constructor: bit 2 of {@code defaultsMask} replaces the lock with {@code null}.
     */
    public SafeLazy(Function0 initializer, Object lock, int defaultsMask, DefaultConstructorMarker marker) {
        this(initializer, (defaultsMask & 2) != 0 ? null : lock);
    }

    /**
     * Volatile so the unlocked read in getValue sees a fully published value.
     */
    public volatile Object _value;

    public Function0<? extends T> initializer;

    public final Object lock;

    /**
     * Serializes as an already initialized lazy, computing the value first if needed.
     */
    private final Object writeReplace() {
        return new InitializedLazyImpl<>(this.getValue());
    }

    @Override
    public T getValue() {

        Object value = this._value;

        if (value != UNINITIALIZED_VALUE.INSTANCE) {

            return (T) value;

        } else {

            synchronized (this.lock) {

                T result;

                Object value1 = this._value;

                // Read again under the lock because another thread may have stored a value in the
                // meantime.
                if (value1 != UNINITIALIZED_VALUE.INSTANCE) {

                    result = (T) value1;

                } else {

                    Function0<? extends T> initializer = this.initializer;

                    if (initializer == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    // If invoke throws, nothing is stored and the next call runs the initializer
                    // again.
                    value1 = initializer.invoke();

                    this._value = value1;
                    // Dropped after success so that objects it captured can be collected.
                    this.initializer = null;
                    result = (T) value1;
                }

                return result;
            }
        }
    }

    @Override
    public boolean isInitialized() {
        return this._value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
