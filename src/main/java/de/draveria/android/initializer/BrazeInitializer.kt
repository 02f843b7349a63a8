/*
 * Configures Braze (Appboy) messaging at app start. One custom listener instance is installed on
 * the in-app message manager and also registered for activity lifecycle callbacks, next to Braze's
 * own lifecycle listener. The logger gets the system notification state and the stored opt-in
 * flag, and the Firebase push token is then requested asynchronously and handed to Braze once it
 * arrives.
 */
package de.draveria.android.initializer

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import com.appboy.Appboy
import com.appboy.AppboyLifecycleCallbackListener
import com.appboy.support.AppboyLogger
import com.appboy.ui.inappmessage.AppboyInAppMessageManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import de.draveria.android.CustomInAppMessageManagerListener
import de.draveria.android.data.retrofit.ApiClient
import de.draveria.domain.braze.BrazeLogger
import de.draveria.domain.preferences.AppPreferences
import de.draveria.shared.initializer.AppInitializer
import timber.log.Timber

class BrazeInitializer(
    private val apiClient: ApiClient,
    private val applicationPreferences: AppPreferences,
    private val brazeLogger: BrazeLogger,
    private val appboy: Appboy
) : AppInitializer {

    override fun initialize(application: Application) {
        AppboyLogger.setLogLevel(Int.MAX_VALUE)
        val customInAppMessageManagerListener = CustomInAppMessageManagerListener(application, apiClient)
        AppboyInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(customInAppMessageManagerListener)
        // The same listener object serves as message manager listener and lifecycle callback, so
        // both roles act on one object.
        application.registerActivityLifecycleCallbacks(customInAppMessageManagerListener)
        application.registerActivityLifecycleCallbacks(AppboyLifecycleCallbackListener())

        val pushOptIn = NotificationManagerCompat.from(application).areNotificationsEnabled()
        val loggingEnabled = applicationPreferences.isOptedIn()

        brazeLogger.setPushOptIn(pushOptIn)
        brazeLogger.setLoggingEnabled(loggingEnabled)

        // Returns before the token is known; initialize does not wait for it.
        registerPushToken()
    }

    private fun registerPushToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(object : OnCompleteListener<String?> {
            override fun onComplete(task: Task<String?>) {
                // On a failed task the exception, if any, is logged and no token is registered;
                // nothing here retries.
                if (!task.s()) {
                    val exception = task.getException()
                    if (exception != null) {
                        Timber.c(exception)
                    }
                    return
                }
                val token = task.getResult()
                appboy.registerAppboyPushMessages(token)
            }
        })
    }
}
