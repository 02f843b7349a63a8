/*
 * Migrates schema version 3 to 4 by creating offline_cache_response with the same definition
 * createAllTables uses, which is why onValidateSchema accepts it.
 */
package de.draveria.android.data.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

class Migration3To4 extends Migration {

    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `offline_cache_response` (`urlKey` TEXT NOT NULL, `response` TEXT NOT NULL, `appVersion` TEXT NOT NULL, PRIMARY KEY(`urlKey`))");
    }
}
