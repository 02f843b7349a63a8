/*
 * Replaces the parent's link routing for a shop web view with its own ordered checks. First it
 * upgrades http links and hands off Messenger, mail and phone links. It then sends club login,
 * "/c/", referral and internal page URLs to their own screens or reloads. Any other URL goes to
 * the deeplink matcher, then to external handling. shouldInterceptRequest reruns this routing for
 * main-frame requests, and mainFrameRequestState tells the routing which path it is on.
 */
package de.draveria.android.domain.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import clubs.ClubUrlChecker
import de.draveria.android.eventbus.EventBusWrapper
import de.draveria.android.overlay.OverlayActivity
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.domain.home.navigation.HomeTab
import app.deeplink3.DeeplinkMatcher
import app.model.OriginalUrl
import app.model.UrlHolder
import config.ConfigWrapper as LoginForm
import intents.putIntentExtras
import app.preferences3.AppSettings
import user.session.UserSession
import urls.isOutsideWestwing

open class ShopWebViewClient2(
    context: Context,
    identityManager: UserSession,
    configWrapper: LoginForm,
    private val redirectToShopChecker: DeeplinkMatcher,
    private val clubUrlChecker2: ClubUrlChecker,
    sharedAppsDataPersistence: AppSettings
) : DraveriaWebViewClient(context, identityManager, configWrapper, clubUrlChecker2, sharedAppsDataPersistence) {

    companion object {
        private val internalPagePaths = setOf(
            DraveriaWebPage.TERMS_CONDITIONS.path, DraveriaWebPage.PRIVACY_POLICY.path,
            DraveriaWebPage.FAQ.path, DraveriaWebPage.HELP_CENTER.path,
            DraveriaWebPage.IMPRINT.path, DraveriaWebPage.CUSTOMER.path
        )
    }

    /**
     * The superclass method is not called, so the parent's router step and its REDIRECTED state
     * change do not happen here.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        when {
            url.startsWith("http:", true) -> {
                view?.post {
                    loadHttpsUrl(view, url)
                }
                return true
            }
            // "m.me" is matched against the URL's host only.
            Uri.parse(url).host == "m.me" -> {
                EventBusWrapper.getInstance().post(UrlHolder(url))
                return true
            }
            url.startsWith("mailto:") -> {
                openMailTo(url)
                return true
            }
            url.startsWith("tel:") -> {
                dialPhone(url)
                return true
            }
            // Non-club URLs skip straight to the deeplink check. Club URLs that match no inner
            // branch also fall through to it.
            clubUrlChecker2.isClubUrl(url) -> {
                val path = clubUrlChecker2.extractPath(url)
                when {
                    path == "/customer/account/login/" -> {
                        view?.post { postOriginalUrlEvent2(view) }
                        return true
                    }
                    // Compares the parsed URI path, not the extracted path, and only the exact
                    // path "/c/" matches. MainActivity then opens on the COP tab with a flag
                    // saying it was entered from the web view.
                    Uri.parse(url).path == "/c/" -> {
                        val intent = Intent(context, MainActivity::class.java)
                        putIntentExtras(intent, arrayOf("MainActivity.TAB_INDEX_KEY" to HomeTab.COP.index))
                        context.startActivity(intent.putExtra("key_entered_from_webview", true))
                        return true
                    }
                    // Exact equality, so the referral path needs its trailing slash.
                    path == DraveriaWebPage.REFERRAL.path -> {
                        context.startActivity(Intent(context, OverlayActivity::class.java))
                        return true
                    }
                    // Internal pages are reloaded with tracking params. This is skipped off the main
                    // thread while shouldInterceptRequest runs the check (state 1), and the URL then
                    // falls through.
                    isWebPageUrl(url) && (mainFrameRequestState != 1 || Looper.myLooper() == Looper.getMainLooper()) -> {
                        view?.post { loadUrlWithParams(view, this, url) }
                        return true
                    }
                }
            }
        }
        return when {
            // routerViewModel is lateinit, so it must be set before any URL matching the deeplink
            // checker arrives.
            redirectToShopChecker.matches(url) -> {
                routerViewModel.openDeeplink(url)
                true
            }
            else -> {
                val uri = Uri.parse(url)
                // Returning false lets the WebView load the URL itself. That happens unless the
                // URI is outside the host check and handleExternalUri accepts it.
                uri.isOutsideWestwing() && handleExternalUri(uri)
            }
        }
    }

    private fun postOriginalUrlEvent2(view: WebView) {
        val originalUrl = OriginalUrl(view.originalUrl)
        EventBusWrapper.getInstance().post(originalUrl)
    }

    private fun loadUrlWithParams(view: WebView, client: ShopWebViewClient2, url: String) {
        view.loadUrl(client.buildTrackedUrl(url))
    }

    private fun isWebPageUrl(url: String): Boolean {
        return internalPagePaths.any { url.contains(it) }
    }

    private fun loadHttpsUrl(view: WebView, url: String) {
        view.loadUrl(url.replace("http:", "https:", true))
    }

    // 1 while a main-frame request is being checked, 2 otherwise
    private var mainFrameRequestState = 2

    /**
     * For a main-frame request, routing runs on this thread with the state set to 1 and its result
     * ignored. The state is reset to 2 for every request before deferring to the superclass. Off
     * the main thread, an internal page URL therefore skips the reload branch and goes on to the
     * deeplink and external checks.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        if (request != null && request.isForMainFrame) {
            mainFrameRequestState = 1
            shouldOverrideUrlLoading(view, request.url.toString())
        }
        mainFrameRequestState = 2
        return super.shouldInterceptRequest(view, request)
    }
}
