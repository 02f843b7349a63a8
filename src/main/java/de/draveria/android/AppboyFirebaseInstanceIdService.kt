package de.draveria.android

import com.braze.Braze
import com.google.firebase.messaging.FirebaseMessagingService
import de.draveria.android.logger.Log

/**
 * This class sends any Firebase token refresh events to the Braze SDK.
 */
class AppboyFirebaseInstanceIdService : FirebaseMessagingService() {

    /**
     * Registration errors are logged at debug level and swallowed, so a failed Braze hand-off
     * never crashes the token refresh.
     */
    override fun onNewToken(token: String) {
        try {
            // allow Braze SDK to handle and process the Firebase token
            Braze.getInstance(applicationContext).registeredPushToken = token
        } catch (e: Exception) {
            Log.d(AppboyFirebaseInstanceIdService::class.java.name, "Exception while automatically registering Firebase token with Braze.", e);
        }
    }
}
