package de.draveria.android.dragonfly.ui.webview

import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import config.Configuration as Configuration2
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.webview.NavigationPolicy.NavigationDecision
import java.net.URI

/**
 * Navigation requests are left to the WebView until the first page has finished loading.
 * After that, every request is resolved through the [navigationPolicy]; deeplinks are handed
 * to the listener as in-app navigation.
 */
class WebViewNavigationClient(
    lastLoadedUrl: String,
    navigationPolicy: NavigationPolicy,
    listener: WebViewCallbacks,
    private val authenticationCredentials: Configuration2.BackendEnvironment.AuthenticationCredentials?,
) : WebViewClient() {

    /**
     * set to false, when we have successfully loaded the first page load event
     */
    private var pageLoadPending = true

    interface WebViewCallbacks {
        fun urlVisited(url: String)
        fun pageLoaded(url: String)
        fun loadFailed(code: Int, description: String)
        fun navigateInApp(navigationDestination: NavigationDestination)
    }

    /**
     * save latest loaded url of the current session
     */
    var lastLoadedUrl = lastLoadedUrl

    /**
     * onPageFinished can be called several times with the same url; each url is reported as loaded only once
     */
    private var lastFinishedUrl: String? = null

    /**
     * receives the events of this client; null once detached
     */
    private var listener: WebViewCallbacks? = listener

    /**
     * stop sending events to the listener
     */
    fun detachListener() {
        listener = null
    }

    /**
     * navigation requests are checked against this policy
     */
    var navigationPolicy = navigationPolicy

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A null view or progress below 100 counts as not finished, so such calls neither report a
        // page nor clear pageLoadPending.
        val isPageLoadFinished = view != null && view.progress >= 100
        // Repeated calls for the same url report it only once. A null url reports nothing but
        // still becomes lastFinishedUrl.
        if (isPageLoadFinished && lastFinishedUrl != url) {
            url?.let { listener?.pageLoaded(it) }
            lastFinishedUrl = url
        }
        if (pageLoadPending && isPageLoadFinished) {
            pageLoadPending = false
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)
        // Only main-frame failures reach the listener; failing images, scripts or frames are not
        // reported. A missing code becomes -1.
        if (request?.isForMainFrame == true) {
            listener?.loadFailed(error?.errorCode ?: -1, error?.description?.toString() ?: "Unknown")
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // Same main-frame rule as onReceivedError; a missing response reports -1 with "Unknown".
        if (request?.isForMainFrame == true) {
            listener?.loadFailed(errorResponse?.statusCode ?: -1, errorResponse?.reasonPhrase ?: "Unknown")
        }
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        // Without configured credentials every auth request gets the default WebViewClient
        // handling.
        if (authenticationCredentials == null) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
            return
        }

        // Credentials are sent only to a host that equals the configured one exactly; any other
        // host gets the default handling.
        if (host == authenticationCredentials.host) {
            handler?.proceed(authenticationCredentials.username, authenticationCredentials.password)
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        val uri = url?.let { URI(it) }
        // Returning false lets the WebView load the url itself; true means this client consumed
        // it.
        if (pageLoadPending) { // let the WebView handle all requests until the first page has loaded
            return false
        }
        // A request without a url is always left to the WebView.
        if (uri != null) {
            val decision = navigationPolicy.resolve(uri)
            return when (decision) {
                NavigationDecision.Allow -> false
                NavigationDecision.Block -> true
                is NavigationDecision.Deeplink -> {
                    listener?.navigateInApp(decision.navigationDestination)
                    true
                }
            }
        }

        return false
    }

    /**
     * Reports each visited url to the listener; a visit that the policy resolves to a homepage
     * deeplink is also handed over as in-app navigation.
     */
    override fun doUpdateVisitedHistory(
        view: WebView?,
        url: String?,
        isReload: Boolean
    ) {
        // Every history update is reported, reloads included.
        url?.let { listener?.urlVisited(it) }

        val uri = URI(url)
        val decision = navigationPolicy.resolve(uri)
        // Only homepage deeplinks are forwarded from here; other deeplink destinations are not.
        if(decision is NavigationDecision.Deeplink) {
            if(decision.navigationDestination is NavigationDestination.Homepage) {
                listener?.navigateInApp(decision.navigationDestination)
            }
        }
        super.doUpdateVisitedHistory(view, url, isReload)
    }
}
