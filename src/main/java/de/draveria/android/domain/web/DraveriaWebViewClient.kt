/*
 * Handles the page lifecycle and link clicks for an app web view. onPageStarted sets pageLoadState
 * to STARTED and starts a performance trace. onPageFinished stops the trace only if no redirect
 * has set REDIRECTED in between. shouldOverrideUrlLoading runs ordered checks, and the first match
 * consumes the click: Messenger host, http-to-https upgrade, router, external host, club URL. A
 * click that matches nothing falls back to the superclass. Results reach other components as
 * EventBus events and through PageLoadListener.
 */
package de.draveria.android.domain.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.links.ClubUrlChecker
import com.google.firebase.perf.FirebasePerformance
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.eventbus.EventBusWrapper
import de.draveria.shared.addArgument
import de.draveria.shared.isEspressoPresent
import events.LoginRequiredEvent
import app.model.OriginalUrl
import app.model.TitleHolder
import app.model.UrlHolder
import app.extensions.appendCommonParams
import config.ConfigWrapper
import logging.Logger
import app.performance.PerformanceTracer
import app.preferences3.AppSettings
import user.session.UserSession
import app.core.mvi.hasNonEmptyString
import url2.isExternalHost

open class DraveriaWebViewClient(
    context: Context,
    private val identityManager: UserSession,
    private val configWrapper: ConfigWrapper,
    private val clubUrlChecker: ClubUrlChecker,
    private val sharedAppsDataPersistence: AppSettings
) : DraveriaClient(context) {

    /**
     * Must be assigned from outside. Until it is, routing is skipped through the isInitialized
     * check.
     */
    lateinit var routerViewModel: RouterViewModel
    /**
     * Becomes true after the first finished page and is never reset here. It limits the listener
     * to the first page, and the router consumes clicks only once it is true.
     */
    private var pageLoaded = false
    var pageLoadState: PageLoadState = PageLoadState.DEFAULT
    private val firebasePerformance by lazy {
        PerformanceTracer(FirebasePerformance.getInstance())
    }
    private var pageLoadListener: PageLoadListener? = null

    enum class PageLoadState {
        DEFAULT,
        STARTED,
        REDIRECTED
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Only the first finished page with a non-empty URL is reported to the listener.
        if (!pageLoaded && url.hasNonEmptyString()) {
            pageLoadListener?.onPageUrlLoaded(url)
        }
        // The title is posted after every finished page.
        EventBusWrapper.getInstance().post(TitleHolder(view.title))
        pageLoaded = true

        // The trace is also skipped during Espresso test runs, matching the start in
        // onPageStarted.
        if (pageLoadState == PageLoadState.STARTED && !isEspressoPresent()) {
            firebasePerformance.stopTrace("DraveriaClient.PageLoad")
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageLoadState = PageLoadState.STARTED

        if (!isEspressoPresent()) {
            firebasePerformance.startTrace("DraveriaClient.PageLoad", "url" to (url ?: ""))
        }

        // The trace above starts even for a null URL. The login check below needs the URL.
        url ?: return
        if (url.contains("/customer") && !url.contains("restorepass") && !url.contains("createpasswordSuccess") &&
            identityManager.isSessionActive()
        ) {
            EventBusWrapper.getInstance().post(LoginRequiredEvent())
        }
    }

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        // Credentials are sent only when the config enables HTTP auth and both a stored username
        // and a stored password exist.
        if (!configWrapper.isHttpAuthEnabled()) return
        val username = sharedPreferences.getUsername()
        val password = sharedPreferences.getPassword()

        if (username != null && password != null) {
            handler?.proceed(username, password)
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)

        // The status code, headers and request URL are logged for each HTTP error the WebView
        // reports.
        val errorMessage = "Error status code: ${errorResponse.statusCode}, " +
            "Headers: ${errorResponse.responseHeaders}, Request url: ${request?.url}"
        Logger.log(errorMessage)
    }

    protected fun buildTrackedUrl(url: String): String {
        return Uri.parse(url)
            .buildUpon()
            .appendCommonParams(context, configWrapper)
            .appendQueryParameter("enableTracking", sharedAppsDataPersistence.fenlaVelPreference.toString())
            .build()
            .toString()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        // Set first so that a trace started for this load is not stopped in onPageFinished.
        pageLoadState = PageLoadState.REDIRECTED
        val uri = Uri.parse(url) ?: return false

        // A Messenger link (host m.me) is handed off through a UrlHolder event and never loaded here.
        if (uri.host == "m.me") {
            EventBusWrapper.getInstance().post(UrlHolder(url))
            return true
        }
        if (uri.scheme?.startsWith("mailto:") == true) {
            openMailTo(url)
            return true
        }
        if (uri.scheme?.startsWith("tel:") == true) {
            dialPhone(url)
            return true
        }
        if (url.startsWith("http:", true)) {
            view?.post {
                loadHttpsUrl(view, url)
            }
            return true
        }

        val arguments = "WEBVIEW_LINK_CLICKED".addArgument(true)
        // routeUrlWithArgs runs on every click once the router is set. The click is consumed only
        // if the router accepts it and a page has already finished.
        if (::routerViewModel.isInitialized && routerViewModel.routeUrlWithArgs(url, arguments) && pageLoaded) {
            return true
        }

        // If handleExternalUri declines, the URL continues to the club check.
        if (uri.isExternalHost()) {
            if (handleExternalUri(uri)) {
                return true
            }
        }

        if (clubUrlChecker.isClubUrl(url)) {
            // Club URLs other than the login path are reloaded with tracking params. The login
            // path posts the WebView's original URL and then falls through to the superclass.
            if (clubUrlChecker.getRelativePath(url) != "/customer/account/login/") {
                view?.post {
                    loadUrlWithParams(view, this, url)
                }
                return true
            }
            view?.post {
                postOriginalUrlEvent(view)
            }
        }

        return super.shouldOverrideUrlLoading(view, url)
    }

    private fun postOriginalUrlEvent(view: WebView) {
        val originalUrl = OriginalUrl(view.originalUrl)
        EventBusWrapper.getInstance().post(originalUrl)
    }

    private fun loadUrlWithParams(view: WebView, client: DraveriaWebViewClient, url: String) {
        view.loadUrl(client.buildTrackedUrl(url))
    }

    private fun canHandleIntent(context: Context, intent: Intent): Boolean {
        // With no matching activity, dialPhone starts nothing.
        val targetedShareIntents = context.packageManager.queryIntentActivities(intent, 0)
        return targetedShareIntents.isNotEmpty()
    }

    private fun loadHttpsUrl(view: WebView, url: String) {
        view.loadUrl(url.replace("http:", "https:", true))
    }

    protected fun dialPhone(url: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
        if (canHandleIntent(context, intent)) {
            context.startActivity(intent)
        }
    }

    /**
     * Passing null removes the listener.
     */
    fun setPageLoadListener(pageUrlLoadListener: PageLoadListener?) {
        this.pageLoadListener = pageUrlLoadListener
    }

    interface PageLoadListener {
        fun onPageUrlLoaded(loadedUrl: String)
    }
}
