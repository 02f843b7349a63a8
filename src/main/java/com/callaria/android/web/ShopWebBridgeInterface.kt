/*
 * Turns JSON strings posted by the shop page's JavaScript into WebBridgeAction values and acts on
 * them. postMessage reads the JSON with a Gson instance that uses a custom ShopWebMessage adapter,
 * then hands the message to WebBridgeMessageParser. Some action types first trigger side effects:
 * analytics tracking, Braze and Segment logging, or setting the refresh flag. Every parsed action
 * except TrackEvent is then forwarded to the WebBridgeDelegate.
 */
package com.callaria.android.web

import analytics.Analytics
import android.webkit.JavascriptInterface
import brazelogger.BrazeEventLogger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.callaria.android.web.entities.ShopWebMessage
import com.callaria.android.web.entities.ShopWebMessageAdapter
import de.draveria.shared.domain.space.AppSpace
import flags.ApplicationFlags
import tracking.SegmentAnalytics
import tracking.SegmentEvent
import webbridge.WebBridgeAction
import webbridge.WebBridgeMessageParser
import webdelegate.WebBridgeDelegate
import timber.log.Timber

/**
 * Receives messages posted from JavaScript running in the shop WebView.
 *
 * Methods in the class annotated with [android.webkit.JavascriptInterface] are callable
 * from JavaScript inside the WebView.
 */
class ShopWebBridgeInterface(
    private val webBridgeDelegate: WebBridgeDelegate,
    private val analytics: Analytics,
    private val webBridgeMessageParser: WebBridgeMessageParser,
    private val applicationFlags: ApplicationFlags,
    private val brazeEventLogger: BrazeEventLogger,
    private val segmentAnalytics: SegmentAnalytics
) {

    /**
     * Built on the first message; the registered adapter decides how ShopWebMessage JSON is read,
     * so the parser only sees what that adapter produces.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(ShopWebMessage::class.java, ShopWebMessageAdapter())
            .create()
    }

    @JavascriptInterface
    fun postMessage(jsonString: String) {
        // Any exception from parsing, tracking or the delegate is logged and swallowed, so a
        // malformed message from the page does not propagate back into the bridge call.
        try {
            val jsMessage: ShopWebMessage = gson.fromJson(jsonString, ShopWebMessage::class.java)
            Timber.d("jsMessage: $jsMessage")
            val action: WebBridgeAction? =
                webBridgeMessageParser.parse(jsMessage)

            // Messages the parser cannot map to an action are logged with the raw JSON and
            // dropped.
            if (action == null) {
                Timber.e("Cannot handle webview message: $jsonString")
                return
            }

            when (action) {
                is WebBridgeAction.TrackEvent -> {
                    analytics.trackEvent(action.eventName, action.eventParams)
                    // Returns early, so plain tracking events never reach webBridgeDelegate.
                    return
                }
                is WebBridgeAction.Navigation.SetFlag -> {
                    // Requests a refresh; CartWebFragment.onResume later reads and clears this
                    // flag with compareAndSet(true, false).
                    applicationFlags.refreshRequired().set(true)
                }
                is WebBridgeAction.Navigation.TrackShopEvent -> {
                    analytics.trackEvent(action.eventName, action.eventParams)

                    brazeEventLogger.logAppSpace(AppSpace.SHOP)
                    segmentAnalytics.track(SegmentEvent.Named(action.eventName))
                }
                else -> {
                    // nothing to do
                }
            }

            webBridgeDelegate.handleWebBridgeAction(action)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    companion object
}
