package de.draveria.android.data.db

import androidx.room.migration.Migration

/**
 * The Club database's migrations, for Room's builder (the database modules add them all).
 */
object DatabaseMigration {
    fun allMigrations(): Array<Migration> = arrayOf(Migration3To4(), Migration4To5(), Migration5To6())
}
