/*
 * Bridges JavaScript calls from a web page to native actions: sharing, closing an overlay, opening
 * a chat, closing through a listener and analytics tracking. The activity is held weakly, and
 * every call that needs it does nothing once the activity has been collected. A share request
 * arrives as JSON and is parsed with Gson into SharingOptionsDto. Its channels are mapped and
 * handed to ShareHandler, and then the "unknown" channel's link is tracked.
 */
package de.draveria.android.domain.web

import android.app.Activity
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import common.closeClubOverlayWithReloadContent
import de.draveria.android.data.entity.dto.campaign.ShareChannelDto
import de.draveria.android.data.entity.dto.campaign.SharingOptionsDto
import de.draveria.android.presentation.activities.ClubBaseActivity
import logging.Logger
import app.sharing.ShareHandler
import app.tracking.AnalyticsTracker
import web.OnCloseListener
import java.lang.ref.WeakReference

class DraveriaSharingInterface(
    private val activityRef: WeakReference<Activity>,
    private val analytics: AnalyticsTracker,
    private val sharingManager: ShareHandler,
    private val sharingInterfaceDelegate: OnCloseListener? = null
) {

    /**
     * Created on the first share call and reused for later ones.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    @JavascriptInterface
    fun onShareWithOptions(jsonString: String) {
        // Malformed JSON and any exception from mapping, sharing or tracking are caught here, so a
        // failure is only logged with the raw JSON and never reaches the page.
        try {
            val sharingOptions = gson.fromJson(jsonString, SharingOptionsDto::class.java)
            activityRef.get()?.let { activity ->
                // channels whose DTO cannot be mapped are left out
                val channelMap = sharingOptions.channels.entries.mapNotNull { entry ->
                    entry.value.map()?.let { entry.key to it }
                }.toMap()
                // Tracking runs only if share returns without throwing. It reads the unmapped DTO
                // map, so a channel dropped above can still be tracked.
                sharingManager.share(activity, channelMap)
                trackChannelLink(sharingOptions.channels)
            }
        } catch (e: Exception) {
            Logger.log("ERROR in: $jsonString")
        }
    }

    private fun trackChannelLink(channels: Map<String, ShareChannelDto>) {
        // Only the channel under the key "unknown" is tracked. A missing link is tracked as an
        // empty string.
        channels["unknown"]?.let { channel ->
            analytics.trackShareLink(channel.link ?: "")
        }
    }

    @JavascriptInterface
    fun onVouchersClicked() {
        trackVouchersOpened()
    }

    @JavascriptInterface
    fun onCloseOverlay() {
        // Any other activity type ignores the call.
        activityRef.get()?.let { activity ->
            if (activity is ClubBaseActivity) {
                activity.closeClubOverlayWithReloadContent()
            }
        }
    }

    @JavascriptInterface
    fun onWhatsAppClick(whatsAppNumber: String) {
        activityRef.get()?.let { activity ->
            sharingManager.openWhatsAppChat(activity, whatsAppNumber)
        }
    }

    @JavascriptInterface
    fun confirmForgotPassword() {
        // Does nothing when no listener was passed to the constructor.
        sharingInterfaceDelegate?.close()
    }

    /**
     * A page-load event stands for opening the vouchers. The method is public, so native code can
     * call it as well as the page.
     */
    fun trackVouchersOpened() {
        analytics.trackPageLoad()
    }
}
