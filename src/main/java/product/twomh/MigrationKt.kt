package product.twomh

import androidx.room.migration.Migration as b_2
import androidx.sqlite.db.SupportSQLiteDatabase as g_2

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
    callback: g_2.() -> Unit
): b_2 {
    return createMigration(startVersion, endVersion, callback)
}

private fun createMigration(
    startVersion: Int,
    endVersion: Int,
    callback: g_2.() -> Unit
): b_2 {
    // The anonymous subclass forwards a(database) to callback with the database as receiver, so
    // callers write the migration body as a lambda on g_2.
    return object : b_2(startVersion, endVersion) {
        override fun migrate(database: g_2) = callback(database)
    }
}
