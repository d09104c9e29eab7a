/*
 * Adapts a ValueSource to DatabaseHelper.Provider: each get returns ValueSource.provide applied to
 * the stored source, and create wraps construction.
 */
package unnamed;

public final class DelegatingProvider implements DatabaseHelper.Provider {
    public final ValueSource source;

    public DelegatingProvider(ValueSource source) {
        this.source = source;
    }

    public static DatabaseHelper.Provider create(ValueSource source) {
        return new DelegatingProvider(source);
    }

    @Override
    public Object get() {
        return ValueSource.provide(source);
    }
}
