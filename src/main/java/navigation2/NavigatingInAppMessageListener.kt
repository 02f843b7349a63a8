/*
 * Handles other URL actions from Braze HTML in-app messages by hiding the shown message without
 * animation and sending the URL to the app's navigator.
 */
package navigation2

import android.os.Bundle
import app.navigation.NavigationListener
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.listeners.DefaultHtmlInAppMessageActionListener

class NavigatingInAppMessageListener(
    private val navigator: NavigationListener
) : DefaultHtmlInAppMessageActionListener() {

    override fun onOtherUrlAction(
        inAppMessage: IInAppMessage,
        url: String,
        queryBundle: Bundle
    ): Boolean {
        // Clearing animateOut before the hide below makes the message close without its exit
        // animation.
        inAppMessage.animateOut = false
        BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(true)
        navigator.openUrl(url, null)
        // Returning true reports the action as handled.
        return true
    }
}
