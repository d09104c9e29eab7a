/*
 * Binds a LocalEventStore and an EventContext into a DbFunction. Calling apply casts its argument
 * to SQLiteDatabase and runs readForContext with the bound pair, so the read happens on each apply
 * and not at creation.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseCallbackFactory implements LocalEventStore.DbFunction {
    public final LocalEventStore module;
    public final EventContext provider;

    public DatabaseCallbackFactory(LocalEventStore module, EventContext provider) {
        this.module = module;
        this.provider = provider;
    }


    @Override
    public Object apply(Object db) {
        // An argument that is not an SQLiteDatabase fails here with ClassCastException.
        return LocalEventStore.readForContext(this.module, this.provider, (SQLiteDatabase) db);
    }

    public static LocalEventStore.DbFunction create(LocalEventStore module, EventContext provider) {
        return new DatabaseCallbackFactory(module, provider);
    }
}
