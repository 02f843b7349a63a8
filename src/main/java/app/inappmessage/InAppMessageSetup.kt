/*
 * Registers two listeners on the shared Braze in-app message manager instance. One handles the
 * in-app message callbacks, and the other handles actions raised inside HTML messages.
 */
package app.inappmessage

import app.inappmessage2.InAppMessageListener
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import navigation2.NavigatingInAppMessageListener

/**
 * Registers the in-app message listeners
 */
internal class InAppMessageSetup(
    private val dragonflyInAppMessageManagerListener: InAppMessageListener,
    private val customBrazeHtmlManagerListener: NavigatingInAppMessageListener
) {

    /**
     * Calling this again sets the same two listeners on that instance again.
     */
    fun install() =
        with(BrazeInAppMessageManager.getInstance()) {
            setCustomInAppMessageManagerListener(dragonflyInAppMessageManagerListener)
            setCustomHtmlInAppMessageActionListener(customBrazeHtmlManagerListener)
        }
}
