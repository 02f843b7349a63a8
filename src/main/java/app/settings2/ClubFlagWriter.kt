/*
 * Stores the club-member flag through the app preferences.
 */
package app.settings2

import user.settings.AppPreferences

class ClubFlagWriter(private val appPersistence: AppPreferences) {
    fun setClub(isClub: Boolean) {
        appPersistence.setClubMember(isClub)
    }
}
