/*
 * Persists tracking consent in AppSettings and exposes it as Rx Singles and Completables.
 * Acceptance is stored as "1" and a decline as "declined"; the boolean reads compare only with
 * "1", so an unset or other value counts as not accepted. Writes from setTrackingAllowed, markSeen
 * and observeShouldCloseView change what later reads return.
 */
package app.tracking.data

import app.core.mvi.singleOf
import app.preferences3.AppSettings
import app.tracking.consent.FenlaVelRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class TrackingConsentRepository(private val dataPersistence: AppSettings) : FenlaVelRepository {

    companion object {
        const val PREF_VALUE_USER_DECLINE_TRACKING = "declined"
        const val PREF_VALUE_USER_ACCEPTED_TRACKING = "1"
    }

    /**
     * Reads isCookieBannerEnabled, not fenlaVelPreference. The argument is evaluated when this
     * method is called, not on subscription.
     */
    override fun observeTrackingAllowed(): Single<Boolean> = dataPersistence.isCookieBannerEnabled.singleOf()

    /**
     * Nothing is written until the Completable is subscribed, and each subscription writes again.
     */
    override fun setTrackingAllowed(trackingAllowed: Boolean): Completable =
        Completable.fromAction {
            // Both values are written together so that observeModifyToggle agrees with
            // fenlaVelPreference.
            dataPersistence.setLastAcceptedCookieBannerVersion(
                if (trackingAllowed) PREF_VALUE_USER_ACCEPTED_TRACKING
                else PREF_VALUE_USER_DECLINE_TRACKING)
            dataPersistence.fenlaVelPreference = trackingAllowed
        }

    /**
     * Read on each subscription, so it reflects the latest setTrackingAllowed write.
     */
    override fun observeModifyToggle(): Single<Boolean> =
        Single.fromCallable { dataPersistence.lastAcceptedCookieBannerVersion == PREF_VALUE_USER_ACCEPTED_TRACKING }

    override fun observeShouldCloseView(): Single<Boolean> {
        // These reads and shouldClose are taken when the method is called, so the emitted value
        // ignores the writes done inside the callable; e.g. seen-at-init true with nothing
        // recorded emits true once, and later calls then see lastSeen "1".
        val enabledCookieBannerAtAppInit = dataPersistence.cookieBannerSeenAtInit
        val lastSeenCookieBannerWasSuccessful = dataPersistence.lastSeenCookieBannerVersion == PREF_VALUE_USER_ACCEPTED_TRACKING
        val shouldClose = enabledCookieBannerAtAppInit || lastSeenCookieBannerWasSuccessful
        return Single.fromCallable {
            // Carries the stored tracking preference over into the seen/accepted versions
            if (!lastSeenCookieBannerWasSuccessful && enabledCookieBannerAtAppInit) {
                val isTrackingAllowed = dataPersistence.fenlaVelPreference

                dataPersistence.lastSeenCookieBannerVersion = PREF_VALUE_USER_ACCEPTED_TRACKING
                dataPersistence.setLastAcceptedCookieBannerVersion(
                    if (isTrackingAllowed) PREF_VALUE_USER_ACCEPTED_TRACKING
                    else PREF_VALUE_USER_DECLINE_TRACKING)
            }

            shouldClose
        }
    }

    /**
     * Passing false writes nothing, so the seen mark is never cleared here.
     */
    override fun markSeen(seen: Boolean): Completable {
        return Completable.fromAction {
            if (seen) dataPersistence.lastSeenCookieBannerVersion = PREF_VALUE_USER_ACCEPTED_TRACKING
        }
    }
}
