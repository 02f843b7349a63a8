/*
 * Turns one stored "shown" flag into a show-or-hide answer. The prompt shows while the flag was
 * never written or is false, and clearFlag removes the flag if it exists.
 */
package app.sharing

import app.preferences3.AppSettings

class SharedAppsPromptPrefs(
    private val sharedAppsDataPersistence: AppSettings,
) {

    fun shouldShow(): Boolean =
        !sharedAppsDataPersistence.hasRatingAppPrefsBeenShown() || !sharedAppsDataPersistence.ratingAppPrefsShown

    /**
     * Stores the inverse, so setShouldShow(false) saves shown as true.
     */
    fun setShouldShow(shouldShow: Boolean) = sharedAppsDataPersistence.setRatingAppPrefsShown(!shouldShow)

    fun clearFlag() = sharedAppsDataPersistence.run {
        if (hasRatingAppPrefsBeenShown()) clearRatingAppPrefsShown()
    }
}
