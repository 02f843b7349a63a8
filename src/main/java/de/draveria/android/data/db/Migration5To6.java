/*
 * Migrates version 5 to 6 by adding xcartSku as NOT NULL. SQLite needs a default for that, so
 * existing rows get ''.
 */
package de.draveria.android.data.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

class Migration5To6 extends Migration {

    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `recently_viewed_products` ADD COLUMN `xcartSku` TEXT NOT NULL DEFAULT ''");
    }
}
