/*
 * Implements the rating repository on top of app settings; both operations wrap their preference
 * writes in Completables that run only when subscribed.
 */
package appdata

import app.preferences3.AppSettings
import app.rating.AppRatingRepository
import io.reactivex.rxjava3.core.Completable

class AppsDataSettings(
    private val sharedAppsDataPersistence: AppSettings
) : AppRatingRepository {

    override fun requestRatingDialog(): Completable {
        return Completable.fromAction {
            // Clears the shown flag only when it is already set, so the dialog counts as not shown
            // again.
            if (sharedAppsDataPersistence.hasRatingAppPrefsBeenShown()) {
                sharedAppsDataPersistence.clearRatingAppPrefsShown()
            }
        }
    }

    override fun setShouldShow(shouldShow: Boolean): Completable {
        return Completable.fromAction {
            // The stored flag is inverted: shouldShow true records the dialog as not shown.
            sharedAppsDataPersistence.setRatingAppPrefsShown(!shouldShow)
        }
    }

}
