/*
 * Shared instance that answers the schema helper's create callback by running
 * DatabaseSchemaHelper.migrate on the given database.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class MigrationCallback implements DatabaseSchemaHelper.MigrationListener {
    public static final MigrationCallback INSTANCE = new MigrationCallback();

    public static DatabaseSchemaHelper.MigrationListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCreate(SQLiteDatabase migrator) {
        DatabaseSchemaHelper.migrate(migrator);
    }

}
