/*
 * Connects the app's push and tracking-consent settings to the Braze SDK. Enabling or disabling
 * push stores the flag in AppPreferences and updates the current Braze user's subscription type.
 * getPushState combines the system permission, a stored soft toggle and the API level into one
 * state. setTrackingConsent first runs the same user identification as requestPushPermission, then
 * logs an event and a cookie attribute to Braze.
 */
package braze3

import app.auth.UserAuthRepository
import config.Configuration as Configuration2
import app.push.NotificationSettings
import com.braze.Braze
import com.braze.enums.NotificationSubscriptionType
import de.draveria.android.dragonfly.domain.entities.notifications.PushNotificationsState
import de.draveria.android.dragonfly.domain.permissions.CookieConsentSource
import tracking.TrackingConsentSource
import tracking.isTrackingAllowed
import user.settings.AppPreferences

class PushNotificationManager(
    private val systemLevelPushNotificationsEnabled: javax.inject.Provider<Boolean>,
    private val appPersistence: AppPreferences,
    private val configuration: Configuration2,
    private val brazeProvider: BrazeProvider,
    private val userRepository: UserAuthRepository,
    private val cookieConsentRepository: TrackingConsentSource
) : NotificationSettings {
    /**
     * Fetched from the provider on every access; nothing is cached here.
     */
    private val braze: Braze
        get() = brazeProvider.get()

    override fun setPushEnabled(enabled: Boolean) {
        appPersistence.setTrackingEnabled(enabled)

        // true maps to OPTED_IN and false to UNSUBSCRIBED; with no current Braze user the call is
        // skipped.
        val notificationSubscriptionType = if (enabled) {
            NotificationSubscriptionType.OPTED_IN
        } else {
            NotificationSubscriptionType.UNSUBSCRIBED
        }

        braze.currentUser?.setPushNotificationSubscriptionType(notificationSubscriptionType)
    }

    override fun requestPushPermission() {
        // Only an explicit true counts as consent; a missing consent value or user leaves userId
        // null.
        val consent = cookieConsentRepository.observeConsent().value?.isTrackingAllowed()
        val user = userRepository.userFlow.value

        // With consent given but no user loaded yet, the Braze user is left unchanged
        val userId = if (consent == true && user != null) {
            user.id
        } else {
            null
        }
        userId?.let {
            braze.changeUser(it)
        }
    }

    override fun getPushState(): PushNotificationsState {
        val softToggleEnabled = appPersistence.clubMember
        return when {
            // The system permission wins: if it is off, the soft toggle is ignored.
            !systemLevelPushNotificationsEnabled.get() -> PushNotificationsState.SYSTEM_DECLINED
            softToggleEnabled == true -> PushNotificationsState.ALLOWED
            softToggleEnabled == false -> PushNotificationsState.SOFT_TOGGLE_DECLINED
            else -> {
                // The provider is read a second time here, so on API 33+ UNDETERMINED is returned
                // only when this read gives false.
                if (configuration.isSdkAtLeast33 && systemLevelPushNotificationsEnabled.get()) {
                    PushNotificationsState.ALLOWED
                } else {
                    return if (configuration.isSdkAtLeast33) {
                        PushNotificationsState.UNDETERMINED
                    } else {
                        PushNotificationsState.ALLOWED
                    }
                }
            }
        }
    }

    override fun setTrackingConsent(
        trackingEnabled: Boolean,
        source: CookieConsentSource
    ) {
        // Four event names, one per source and choice, e.g. DATA_CAPTURE_SCREEN with false gives
        // "cookieBannerMenuDFV1OptOut".
        val trackedEvent = when (source) {
            CookieConsentSource.COOKIE_BANNER -> {
                if (trackingEnabled) "cookieBannerDFV1OptIn"
                else "cookieBannerDFV1OptOut"
            }

            CookieConsentSource.DATA_CAPTURE_SCREEN -> {
                if (trackingEnabled) "cookieBannerMenuDFV1OptIn"
                else "cookieBannerMenuDFV1OptOut"
            }
        }
        // Runs before the event is logged, so with consent and a loaded user the event and
        // attribute land on that user's profile.
        requestPushPermission()
        braze.apply {
            logCustomEvent(trackedEvent)
            currentUser?.setCustomUserAttribute("app_cookie_status", if (trackingEnabled) "accepted" else "declined")
        }
    }
}
