/*
 * Creates the app's local storage: a Room database, the DAOs it hands out, two SharedPreferences
 * files and an in-memory cache. Each DAO method takes the AppDatabase returned by appDatabase, so
 * that database must exist first.
 */
package de.draveria.android.di.modules

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.LruCache

import androidx.room.Room

import de.draveria.android.data.db.AppDatabase
import de.draveria.android.data.db.DatabaseMigration
import de.draveria.android.data.product.RecentlyViewedCampaignDao
import de.draveria.android.data.product.RecentlyViewedProductsDao
import de.draveria.android.data.upcoming.db.UpcomingDao
import de.draveria.shared.domain.base.usecase.cache.CachedValue

class ClubLocalDataModule {
    /**
     * Every migration from DatabaseMigration is registered so Room can upgrade an existing
     * database file. If an installed version has no migration path, Room fails when it opens the
     * database.
     */
    fun appDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "ww-club-android-app")
            .addMigrations(*DatabaseMigration.allMigrations())
            .build()

    /**
     * sizeOf is not overridden, so 50 counts entries, not bytes: putting a 51st key evicts the
     * least recently used entry.
     */
    fun cachedValueLruCache(): LruCache<String, CachedValue<Any>> = LruCache(50)

    fun upcomingDao(database: AppDatabase): UpcomingDao = database.upcomingDao()

    /**
     * This is a separate private file from the default preferences returned below, so keys written
     * to one are not visible in the other.
     */
    fun userSettingsPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("user_settings", Context.MODE_PRIVATE)
    }

    fun recentlyViewedCampaignDao(appDatabase: AppDatabase): RecentlyViewedCampaignDao =
        appDatabase.recentlyViewedCampaignDao()

    fun recentlyViewedProductsDao(appDatabase: AppDatabase): RecentlyViewedProductsDao =
        appDatabase.recentlyViewedProductsDao()

    fun defaultSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}
