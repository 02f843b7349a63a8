/*
 * Builds the Room database and hands out its DAOs, plus an in-memory LRU cache and the default
 * SharedPreferences. Every DAO method reads from the AppDatabase passed in and does no setup of
 * its own. Whether one database is shared across them depends on the caller passing the same
 * instance.
 */
package di2

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.LruCache
import androidx.room.Room
import de.draveria.shared.domain.base.usecase.cache.CachedValue
import product.twomh.TwoMHObjectConverter
import de.draveria.android.data.db.AppDatabase
import de.draveria.android.data.db.DatabaseMigration
import notifications2.NotificationRepository
import offline.cache.OfflineCacheResponseDao
import app.recentlyviewed2.RecentlyViewedCampaignStorage
import app.recentlyviewed2.RecentlyViewedProductDao
import app.recentlyviewed2.RecentlyViewedVariantStorage
import com.google.gson.Gson

class DatabaseModule {
    fun provideDatabase(context: Context, gson: Gson): AppDatabase {
        // The database file is named "ww-club-android-app". The type converter is added as a ready
        // instance because it needs the Gson object. All migrations from DatabaseMigration are
        // spread into the varargs call.
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "ww-club-android-app"
        )
            .addTypeConverter(TwoMHObjectConverter(gson))
            .addMigrations(*DatabaseMigration.allMigrations())
            .build()
    }

    fun provideImageCache(): LruCache<String, CachedValue<Any>> {
        // sizeOf is not overridden, so each entry counts as 1 and the cache holds at most 50
        // entries; a 51st put evicts the least recently used one.
        return LruCache(50)
    }

    fun provideContentDao(appDatabase: AppDatabase): OfflineCacheResponseDao {
        return appDatabase.offlineCacheDao()
    }

    fun providePreferences(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * These four methods return DAOs of the given database. Which table each one serves follows
     * from its return type, not from the method name.
     */
    fun provideUserDao(database: AppDatabase): NotificationRepository = database.upcomingNotificationDao()

    fun provideCampaignDao(appDatabase: AppDatabase): RecentlyViewedCampaignStorage = appDatabase.recentlyViewedCampaignDao()

    fun provideCartDao(appDatabase: AppDatabase): RecentlyViewedVariantStorage = appDatabase.recentlyViewedVariantDao()

    fun provideWishlistDao(appDatabase: AppDatabase): RecentlyViewedProductDao = appDatabase.recentlyViewedProductDao()
}
