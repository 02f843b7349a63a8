/*
 * Migrates version 4 to 5 by appending two nullable columns to recently_viewed_products, so
 * existing rows get NULL in both, as onValidateSchema expects.
 */
package de.draveria.android.data.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

class Migration4To5 extends Migration {

    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `recently_viewed_products` ADD COLUMN `formattedLastCheapestPrice` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `recently_viewed_products` ADD COLUMN `lastCheapestPrice` REAL DEFAULT NULL");
    }
}
