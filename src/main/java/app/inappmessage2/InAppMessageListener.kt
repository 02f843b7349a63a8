/*
 * Gates Braze in-app messages on the app's navigation state. If the navigator cannot navigate
 * back, display is deferred. Otherwise the message is shown at once.
 */
package app.inappmessage2

import app.navigation.NavigationListener
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener

class InAppMessageListener(private val navigator: NavigationListener) : IInAppMessageManagerListener {

    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage) =
            if (!navigator.canNavigateBack()) {
                InAppMessageOperation.DISPLAY_LATER
            } else {
                InAppMessageOperation.DISPLAY_NOW
            }

    /* Turns off the exit animation when a button of the message is clicked. */
    override fun onInAppMessageButtonClicked(inAppMessage: IInAppMessage, button: MessageButton): Boolean {
        inAppMessage.animateOut = false
        // Returning false leaves the button click to the SDK's own handling.
        return false
    }

    /**
     * Returning false here also leaves the message click to the SDK.
     */
    override fun onInAppMessageClicked(inAppMessage: IInAppMessage) = false

}
