/*
 * Lists the view actions a WebView screen can emit. They cover lifecycle pauses and resumes, page
 * load and page change URLs, errors, consent changes, bridge actions, file chooser requests,
 * reload triggers and in-app navigation.
 */
package de.draveria.android.dragonfly.ui.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import app.ui2.ViewAction
import webbridge.WebViewBridgeAction as BridgeAction
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import tracking.CookieConsent

sealed interface WebViewEvent : ViewAction {
    data object OnPause : WebViewEvent
    data object OnResume : WebViewEvent
    data object ShowError : WebViewEvent
    data class CookieConsentChanged(val cookieConsent: CookieConsent?) : WebViewEvent
    data class OnPageLoaded(val url: String) : WebViewEvent
    data class OnPageChanged(val url: String) : WebViewEvent
    data class InAppNavigation(val navigationDestination: NavigationDestination) : WebViewEvent
    /**
     * BridgeAction is the imported webbridge type, aliased because this case has the same name.
     */
    data class WebViewBridgeAction(val action: BridgeAction) : WebViewEvent
    /**
     * Keeps the WebView's callback so whoever handles the event can return the chosen file URIs
     * through filePathCallback.
     */
    data class ShowFileChooser(
        val filePathCallback: ValueCallback<Array<Uri>>,
        val fileChooserParams: WebChromeClient.FileChooserParams,
    ) : WebViewEvent
    data object TriggerReloadPage : WebViewEvent
}
