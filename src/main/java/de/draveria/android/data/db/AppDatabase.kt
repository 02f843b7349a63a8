package de.draveria.android.data.db

import androidx.room.RoomDatabase
import app.recentlyviewed2.RecentlyViewedCampaignStorage
import app.recentlyviewed2.RecentlyViewedProductDao
import app.recentlyviewed2.RecentlyViewedVariantStorage
import notifications2.NotificationRepository
import offline.cache.OfflineCacheResponseDao

/**
 * The Club's database (file ww-club-android-app): recently viewed products, campaigns and variants, upcoming
 * campaign notifications and the offline response cache. Room creates AppDatabase_Impl, which gives each DAO.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun upcomingNotificationDao(): NotificationRepository

    abstract fun recentlyViewedProductDao(): RecentlyViewedProductDao

    abstract fun recentlyViewedCampaignDao(): RecentlyViewedCampaignStorage

    abstract fun recentlyViewedVariantDao(): RecentlyViewedVariantStorage

    abstract fun offlineCacheDao(): OfflineCacheResponseDao
}
