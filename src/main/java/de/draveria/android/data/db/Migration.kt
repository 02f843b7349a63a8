package de.draveria.android.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Create a migration object from a migration strategy provided in [action].
 *
 * @param startVersion the version the database has before the migration
 * @param endVersion the version the database will have after the migration
 * @param action the strategy of how the migration of the database will be handled
 * @return the migration object that will be run by room
 */
fun createMigration(startVersion: Int, endVersion: Int, action: (SupportSQLiteDatabase) -> Unit): Migration =
    buildMigration(startVersion, endVersion, action)

/**
 * Room calls migrate, and so runs action, when it upgrades the database from startVersion to
 * endVersion.
 */
private fun buildMigration(
    startVersion: Int,
    endVersion: Int,
    action: (SupportSQLiteDatabase) -> Unit,
): Migration {
    return object : Migration(startVersion, endVersion) {
        override fun migrate(database: SupportSQLiteDatabase) {
            action(database)
        }
    }
}
