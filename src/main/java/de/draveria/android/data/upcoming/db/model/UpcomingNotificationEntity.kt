package de.draveria.android.data.upcoming.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One row per campaign slug per user per country; all three columns form the key.
 */
@Entity(tableName = "upcoming-notification", primaryKeys = ["campaign-slug", "user-id", "country"])
class UpcomingNotificationEntity(
    @ColumnInfo(name = "user-id") val userId: String,
    @ColumnInfo(name = "campaign-slug") val campaignSlug: String,
    @ColumnInfo(name = "country") val country: String
) {
    override fun toString(): String {
        return "country:$country, user:$userId, slug:$campaignSlug)"
    }
}
