package de.draveria.android.data.upcoming.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One row per campaign slug per user; country is stored but is not part of the key.
 */
@Entity(tableName = "upcoming", primaryKeys = ["campaignSlug", "userId"])
class UpcomingNotificationEntity(
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "campaignSlug") val campaignSlug: String,
    @ColumnInfo(name = "country") val country: String
) {
    override fun toString(): String {
        return "country:$country, user:$userId, slug:$campaignSlug)"
    }
}
