package product.twomh

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Creates a migration between two versions
 * @param startVersion Starting version of the migration
 * @param endVersion Ending version of the migration
 * @param callback callback with provides the database to be manipulated.
 * @return migration running [callback]
 */
public fun migration(
    startVersion: Int,
    endVersion: Int,
    callback: SupportSQLiteDatabase.() -> Unit
): Migration {
    return createMigration(startVersion, endVersion, callback)
}

private fun createMigration(
    startVersion: Int,
    endVersion: Int,
    callback: SupportSQLiteDatabase.() -> Unit
): Migration {
    // The anonymous subclass forwards migrate(database) to callback with the database as receiver, so
    // callers write the migration body as a lambda on SupportSQLiteDatabase.
    return object : Migration(startVersion, endVersion) {
        override fun migrate(database: SupportSQLiteDatabase) = callback(database)
    }
}
