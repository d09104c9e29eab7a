/*
 * Adapts SqliteStore.applyToDatabase to SqliteStore.Callback by holding its store, options and
 * settings arguments. apply casts its argument to SQLiteDatabase, so any other type throws
 * ClassCastException, and returns whatever applyToDatabase returns.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class SqliteDatabaseAction implements SqliteStore.Callback {
    public final StoreSettings settings;
    public final StoreOptions options;
    public final SqliteStore store;

    public SqliteDatabaseAction(SqliteStore store, StoreOptions options, StoreSettings settings) {
        this.store = store;
        this.options = options;
        this.settings = settings;
    }

    public static SqliteStore.Callback create(SqliteStore store, StoreOptions options, StoreSettings settings) {
        return new SqliteDatabaseAction(store, options, settings);
    }

    @Override
    public Object apply(Object database) {
        return SqliteStore.applyToDatabase(store, options, settings, (SQLiteDatabase) database);
    }
}
