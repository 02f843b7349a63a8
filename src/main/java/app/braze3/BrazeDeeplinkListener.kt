package app.braze3

import android.os.Bundle
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.listeners.DefaultHtmlInAppMessageActionListener
import url.stream.UrlSink

// Use this class to manually handle deeplinking out of a Braze in-app message.
class BrazeDeeplinkListener(private val brazeDeeplinkSender: UrlSink) : DefaultHtmlInAppMessageActionListener() {

    /**
     * Called when a URL that cannot be handled by the custom Braze URL scheme (`appboy://`) is clicked.
     *
     * Return true if the URL has been handled by the host application and should not be handled by the Braze SDK
     * Return false if the URL should be handled by the Braze SDK
     *
     * @param inAppMessage the in-app message containing the clicked button
     * @param url the URL associated with the non-Appboy button
     * @param queryBundle the [Bundle] containing information about the click and the button that was clicked
     */
    override fun onOtherUrlAction(inAppMessage: IInAppMessage, url: String, queryBundle: Bundle): Boolean {
        // Turns off the exit animation so the message disappears at once instead of animating over
        // the next screen.
        inAppMessage.animateOut = false
        // Hides the message before the URL is published, so the target screen is not left
        // underneath it.
        BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(true)
        // Published to the sink rather than opened here; whoever listens on the sink performs the
        // navigation.
        brazeDeeplinkSender.publishUrl(url)
        // return true for manual deeplink handling
        return true
    }
}
