/*
 * Records that one user in one country asked to be notified about the campaign with the given
 * slug.
 */
package de.draveria.android.dp.model

class UpcomingNotificationEntity(
    val userId: String,
    val campaignSlug: String,
    val country: String
) {
    override fun toString(): String {
        return "country:${this.country}, user:${this.userId}, slug:${this.campaignSlug})"
    }
}
