/*
 * Stores, lists and deletes upcoming-notification rows through Room, looking rows up by user and
 * country.
 */
package de.draveria.android.data.upcoming.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import de.draveria.android.data.upcoming.db.model.UpcomingNotificationEntity

@Dao
interface UpcomingDao {
    /**
     * Room's default abort strategy makes a duplicate slug, user and country key throw.
     */
    @Insert
    fun insert(entity: UpcomingNotificationEntity)

    @Insert
    fun insertAll(entity: List<UpcomingNotificationEntity>)

    @Query("SELECT * FROM `upcoming-notification` WHERE `user-id` = :userId AND country = :country")
    fun findByUserAndCountry(userId: String, country: String): List<UpcomingNotificationEntity>

    @Delete
    fun delete(user: UpcomingNotificationEntity)
}
