/*
 * Sets up Braze logging, activity tracking and in-app message handling at startup. The logging
 * verbosity comes from the debug flag. A single InAppMessagesListener instance is registered both
 * as an activity lifecycle listener and as the in-app message manager's listener, so both roles
 * share its state. HTML in-app message actions are routed to a BrazeDeeplinkListener that forwards
 * URLs to the injected UrlSink. Callbacks are registered before the message manager is configured.
 */
package startup

import android.app.Application
import android.util.Log
import app.braze3.BrazeDeeplinkListener
import app.init.AppInitializer
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.support.BrazeLogger
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import config.ConfigWrapper
import inapp.InAppMessagesListener
import url.stream.UrlSink

class BrazeInitializer(
    private val configWrapper: ConfigWrapper,
    private val deeplinkSender: UrlSink,
) : AppInitializer {

    override fun initialize(application: Application) {

        if (configWrapper.isDebug) {
            // In debug, VERBOSE lets every Braze log line through.
            BrazeLogger.logLevel = Log.VERBOSE
        } else {
            // A level above every android.util.Log priority, so no Braze message meets the
            // threshold and logging is effectively silenced.
            BrazeLogger.logLevel = Int.MAX_VALUE
        }

        // Created once here and passed to both helpers, so lifecycle events and message callbacks
        // reach the same object.
        val inAppMessagesListener = InAppMessagesListener()

        registerCallbacks(application, inAppMessagesListener)
        setupInAppMessages(inAppMessagesListener)

    }

    private fun registerCallbacks(application: Application, inAppMessagesListener: InAppMessagesListener) {
        // Braze's own listener comes first, then the shared in-app listener; both receive every
        // activity's lifecycle events.
        application.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
        application.registerActivityLifecycleCallbacks(inAppMessagesListener)
    }

    private fun setupInAppMessages(inAppMessagesListener: InAppMessagesListener) {
        // Process-wide singleton, so the listeners set here replace any set earlier and affect all
        // later in-app messages.
        val inAppMessageManagerInstance = BrazeInAppMessageManager.getInstance()
        inAppMessageManagerInstance.setCustomInAppMessageManagerListener(inAppMessagesListener)
        // Link taps in HTML in-app messages are handed to deeplinkSender instead of Braze's
        // default handling.
        inAppMessageManagerInstance.setCustomHtmlInAppMessageActionListener(
            BrazeDeeplinkListener(deeplinkSender))
    }
}
