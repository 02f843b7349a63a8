/*
 * Hosts a nested-scrolling Android WebView inside Compose, with JavaScript, DOM storage and a page
 * bridge, and reports page events through the caller's lambdas. The factory builds the view once:
 * it installs a WebViewNavigationClient with a callbacks object, a chrome client for file choosing
 * and a JavaScript interface, then loads the url. Remembered states keep the view and the client
 * reachable from update, onRelease and the resume and start effects. On each recomposition, update
 * passes in the current navigation policy and loads the url only if it differs from the client's
 * last loaded url.
 */
package de.draveria.android.dragonfly.ui.webview

import android.net.Uri
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.viewinterop.AndroidView
import config.Configuration.BackendEnvironment
import com.telefonica.nestedscrollwebview.NestedScrollWebView
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.core.OnResume
import de.draveria.bea.components.loading.LoadingIndicator
import logging.Logger
import webbridge.WebBridge
import webbridge.WebBridgeDelegate
import webbridge.WebViewBridgeAction

/**
 * Callbacks default to no-ops, so callers pass only the ones they need; authenticationCredentials
 * has no default, may be null and goes straight to the navigation client.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun WebView(
    modifier: Modifier = Modifier,
    url: String,
    reloadOnChange: Boolean = false,
    loadOnStart: Boolean = false,
    acceptThirdPartyCookies: Boolean = false,
    navigationPolicy: NavigationPolicy = NavigationPolicy.allowAllPolicy,
    authenticationCredentials: BackendEnvironment.AuthenticationCredentials?,
    onInAppNavigation: (NavigationDestination) -> Unit = {},
    onPageLoaded: (String) -> Unit = {},
    onUrlVisited: (String) -> Unit = {},
    onLoadError: (code: Int, description: String) -> Unit = { _, _ -> },
    onBridgeAction: (WebViewBridgeAction) -> Unit = {},
    onFileChooser: (ValueCallback<Array<Uri>>, WebChromeClient.FileChooserParams) -> Unit = { _, _ -> },
) {
    // Starts true so the indicator covers the first load; only pageLoaded and loadFailed assign
    // it, both to false, so later loads show no indicator.
    var loadingState by remember { mutableStateOf(true) }
    // Lets the resume and start effects reach the view built in the factory; it is null before the
    // factory runs and after release.
    var webViewState by remember { mutableStateOf<WebView?>(null) }
    // Kept so update can change the policy and compare lastLoadedUrl, and so onRelease can detach
    // the listener.
    var webViewClientState by remember { mutableStateOf<WebViewNavigationClient?>(null) }
    var chromeClientState by remember { mutableStateOf<WebChromeClient?>(null) }
    Box(
        modifier = modifier
            .safeDrawingPadding()
            .fillMaxWidth()
            .clip(RectangleShape),
    ) {
        // The factory lambdas capture the callback parameters from the composition in which the
        // view was created, while update runs again on each recomposition.
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = { context ->
                NestedScrollWebView(context
                ).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                    settings.apply {
                        javaScriptEnabled = true
                        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                        domStorageEnabled = true
                        cacheMode = WebSettings.LOAD_DEFAULT
                    }
                    // Forwards the client's events to the caller; both completion paths hide the
                    // indicator before notifying.
                    val callbacks = object : WebViewNavigationClient.WebViewCallbacks {
                        override fun urlVisited(url: String) {
                            onUrlVisited(url)
                        }

                        override fun navigateInApp(navigationDestination: NavigationDestination) =
                            onInAppNavigation(navigationDestination)

                        override fun loadFailed(code: Int, description: String) {
                            loadingState = false
                            onLoadError(code, description)
                        }

                        override fun pageLoaded(url: String) {
                            loadingState = false
                            onPageLoaded(url)
                        }
                    }
                    WebViewNavigationClient(url, navigationPolicy, callbacks, authenticationCredentials).run {
                        webViewClient = this
                        webViewClientState = this
                    }
                    object : WebChromeClient() {
                        override fun onShowFileChooser(
                            webView: WebView?,
                            filePathCallback: ValueCallback<Array<Uri>>?,
                            fileChooserParams: FileChooserParams?,
                        ): Boolean {
                            // Returning true means the caller now owns filePathCallback and must
                            // invoke it; when either argument is null, false leaves the chooser to
                            // the WebView's default handling.
                            return if (filePathCallback != null && fileChooserParams != null) {
                                onFileChooser(filePathCallback, fileChooserParams)
                                true
                            } else {
                                false
                            }
                        }
                    }.run {
                        webChromeClient = this
                        webChromeClient = this
                    }
                    // Exposes the bridge to page JavaScript as window.AndroidAppBridge; each
                    // dispatched action reaches onBridgeAction.
                    addJavascriptInterface(
                        WebBridge(object : WebBridgeDelegate {
                            override fun dispatch(action: WebViewBridgeAction) {
                                onBridgeAction(action)
                            }
                        }),
                        "AndroidAppBridge",
                    )
                    // Third-party cookies are enabled for this view only, and only when requested.
                    if (acceptThirdPartyCookies) {
                        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                    }
                    // Loads once at creation, so a true loadOnStart below loads the same url a
                    // second time.
                    loadUrl(url)
                    webViewState = this
                }
            },
            onReset = {},
            onRelease = {
                webViewClientState?.detachListener()
                webViewClientState = null
                chromeClientState = null
                webViewState = null
            },
            update = {
                webViewClientState?.navigationPolicy = navigationPolicy
                run {
                    Logger.debug("update webViewClient: $url, ${webViewClientState?.lastLoadedUrl}")
                    // Reloads only when the url argument differs from the recorded one, so
                    // recomposing with the same url does not reload; the new value is stored
                    // before loading.
                    if (url != webViewClientState?.lastLoadedUrl) {
                        webViewClientState?.lastLoadedUrl = url
                        it.loadUrl(url)
                    }
                }
            },
        )

        // Drawn after the AndroidView in the Box, so the indicator sits centred on top of the
        // page.
        if (loadingState) {
            LoadingIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    // The safe call makes this a no-op while no view exists.
    val reloadWebView = {
        if (reloadOnChange) {
            webViewState?.loadUrl(url)
        }
    }
    OnResume(onEvent = reloadWebView)

    // Keyed on loadOnStart, so it runs on entering composition and again whenever the flag
    // changes.
    LaunchedEffect(loadOnStart) {
        if (loadOnStart) {
            webViewState?.loadUrl(url)
        }
    }
}
