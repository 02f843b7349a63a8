/*
 * Storage operations on UpcomingNotificationEntity records, which UpcomingRepository calls to add,
 * list and remove a user's notify-me choices per country.
 */
package de.draveria.android.dp

import de.draveria.android.dp.model.UpcomingNotificationEntity

interface UpcomingDao {

    fun insert(model: UpcomingNotificationEntity)

    fun insertAll(entities: List<UpcomingNotificationEntity>)

    fun findByUserAndCountry(userId: String, country: String): List<UpcomingNotificationEntity>

    fun delete(model: UpcomingNotificationEntity)
}
