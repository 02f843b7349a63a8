/*
 * Takes JSON strings posted by page script, parses them into a ShopWebMessage, maps that to a
 * WebMessageAction and passes the result to the WebBridge delegate. Some action types cause side
 * effects first: a display-message action sets the second shared flag, and an order-success action
 * logs a shop space view and an order-completed analytics event. TrackData actions and messages
 * that cannot be mapped are dropped. Any Exception thrown while parsing, mapping or handling is
 * caught and logged, so none escapes back to the JavaScript caller.
 */
package de.draveria.shared.web

import analytics.club.AnalyticsTracker
import analytics.club.OneEvent
import analytics.club.ShopAnalyticsEvent
import android.webkit.JavascriptInterface
import eldaLio.AppTracker
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.web.entities.ShopWebMessage
import de.draveria.shared.web.entities.ShopWebMessageAdapter
import app.core.mvi.FlagPair
import logging.Logger
import javax.inject.Provider
import bridge.WebBridge
import webmessage.WebMessageAction
import webmessage.WebMessageMapper

class ShopWebBridgeInterface(
    private val shopWebBridgeDelegate: WebBridge,
    private val webBridgeMessageParser: WebMessageMapper,
    private val applicationFlags: FlagPair,
    private val brazeEventLogger: AppTracker,
    private val segmentAnalytics: AnalyticsTracker,
    private val isMergedCart: Provider<Boolean>,
) {

    /**
     * Built on the first message, with the custom adapter registered so that ShopWebMessage is
     * deserialized through ShopWebMessageAdapter.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(ShopWebMessage::class.java, ShopWebMessageAdapter())
            .create()
    }

    /**
     * The annotation exposes this method to page script, and the WebView calls it on a background
     * thread rather than the main thread.
     */
    @JavascriptInterface
    fun postMessage(jsonString: String) {
        try {
            val jsMessage: ShopWebMessage = gson.fromJson(jsonString, ShopWebMessage::class.java)
            Logger.debug("jsMessage: $jsMessage")
            val messageType = webBridgeMessageParser.toAction(jsMessage)
            // A null mapping means the message type is unsupported, so the raw JSON is logged and
            // nothing is forwarded.
            if (messageType == null) {
                Logger.error("Cannot handle webview message: $jsonString")
                return
            }
            // TrackData actions end here and never reach the delegate.
            if (messageType is WebMessageAction.TrackData) {
                return
            }
            // The flag is set and the action still goes on to the delegate.
            if (messageType is WebMessageAction.Event.DisplayMessage) {
                applicationFlags.secondFlag.set(true)
            }
            if (messageType is WebMessageAction.Event.OnOrderSuccess) {
                brazeEventLogger.trackSpaceViewed(AppSpace.SHOP)
                // The provider is read on each order, so the event type follows its current value,
                // and both branches send the same dataLayerMap.
                when (isMergedCart.get()) {
                    true -> segmentAnalytics.track(event = OneEvent.OrderCompleted(messageType.dataLayerMap))
                    false -> segmentAnalytics.track(event = ShopAnalyticsEvent.OrderCompleted(messageType.dataLayerMap))
                }
            }
            // Every mapped action reaches this call except TrackData.
            shopWebBridgeDelegate.onWebBridgeAction(messageType)
        } catch (e: Exception) {
            Logger.logException(t = e)
        }
    }

    companion object
}
