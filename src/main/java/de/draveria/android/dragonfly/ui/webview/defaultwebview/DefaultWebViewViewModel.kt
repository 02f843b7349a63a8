/*
 * Builds the default web view's view model from the webViewData argument in its SavedStateHandle,
 * passing the title, start URL and destination to WebViewModel. DefaultWebViewUrlResolver routes
 * link targets: it keeps product, homepage and group-website destinations and opens every other
 * URI in another default web view with the same title. On each OnResume the view model may send a
 * screen-viewed tracking event before it hands the event to the base class.
 */
package de.draveria.android.dragonfly.ui.webview.defaultwebview

import app.analytics.EventTracker
import config.Configuration as Configuration2
import app.consent.ObserveCookieConsent
import app.counter2.CountUpdater
import app.navigation.DeepLinkResolver
import app.navigation.NavigationListener
import app.ui2.HeaderAppearanceProvider
import app.userdata.AnalyticsIdProvider
import analytics.WebViewScreenViewedEvent
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import de.draveria.android.dragonfly.application.wishlist.GetWishlistUseCase
import de.draveria.android.dragonfly.domain.analytics.ScreenType
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.webview.NavigationPolicy
import de.draveria.android.dragonfly.ui.webview.NavigationPolicy.NavigationDecision
import de.draveria.android.dragonfly.ui.webview.NavigationPolicy.NavigationDecision.Deeplink as Deeplink2
import de.draveria.android.dragonfly.ui.webview.WebViewEvent
import de.draveria.android.dragonfly.ui.webview.WebViewModel
import de.draveria.android.dragonfly.ui.webview.WebViewState
import uimodels.asStringOrResId
import java.net.URI

/**
 * Each super argument calls fromSavedStateHandle again, so a missing or null webViewData throws
 * IllegalArgumentException while the object is being constructed.
 */
class DefaultWebViewViewModel(
    private val savedStateHandle: SavedStateHandle,
    deeplinkParser: DeepLinkResolver,
    private val navigator: NavigationListener,
    configuration: Configuration2,
    cookieConsent: ObserveCookieConsent,
    setCartCount: CountUpdater,
    getWishlistProducts: GetWishlistUseCase,
    private val trackEvent: EventTracker,
    private val getAnonymousId: AnalyticsIdProvider
) : WebViewModel(
    title = with(DefaultWebViewFragmentArgs.fromSavedStateHandle(savedStateHandle)) { webViewData.title?.asStringOrResId() },
    initialUrl = DefaultWebViewFragmentArgs.fromSavedStateHandle(savedStateHandle).webViewData.initialUrl,
    false,
    webViewNavigationDestination = DefaultWebViewFragmentArgs.fromSavedStateHandle(savedStateHandle).webViewData.navigationDestination,
    navigationPolicy = DefaultWebViewUrlResolver(
        deeplinkParser,
        DefaultWebViewFragmentArgs.fromSavedStateHandle(savedStateHandle).webViewData.title
    ),
    navigator = navigator,
    configuration = configuration,
    cookieConsent = cookieConsent,
    setCartCount = setCartCount,
    getWishlistProducts = getWishlistProducts,
    getAnonymousId = getAnonymousId
), HeaderAppearanceProvider {
    // The title given here is reused for every fallback page, so links opened from a titled page
    // keep that title, and a null title stays null.
    class DefaultWebViewUrlResolver(
        private val deeplinkParser: DeepLinkResolver,
        @StringRes private val title: Int?
    ) : NavigationPolicy {
        override fun resolve(uri: URI): NavigationDecision {
            // A URI that resolves to Pdp becomes Deeplink2(Pdp). A URI that resolves to any
            // destination outside the three listed has that result dropped and becomes
            // DefaultWebView(url = uri.toString(), title) instead.
            return when (val parsedDestination = deeplinkParser.resolve(uri)) {
                is NavigationDestination.Pdp,
                is NavigationDestination.Homepage,
                is NavigationDestination.DraveriaGroupWebsite -> Deeplink2(parsedDestination)
                else -> return Deeplink2(
                    NavigationDestination.DefaultWebView(
                        url = uri.toString(),
                        title = title
                    )
                )
            }
        }
    }

    override suspend fun processAction(state: WebViewState, action: WebViewEvent) {
        // Only OnResume is checked here. Tracking is skipped for WEB_UNKNOWN, so pages of unknown
        // type never send WebViewScreenViewedEvent.
        if (action is WebViewEvent.OnResume) {
            val type = DefaultWebViewFragmentArgs.fromSavedStateHandle(savedStateHandle).webViewData.trackingScreenType
            if (type != ScreenType.WEB_UNKNOWN) {
                // The event reports the initial URL from the arguments, not the page shown now, so
                // every resume sends the same URL and type.
                trackEvent.trackEvent(
                    WebViewScreenViewedEvent(
                        DefaultWebViewFragmentArgs.fromSavedStateHandle(savedStateHandle).webViewData.initialUrl,
                        type
                    )
                )
            }
        }

        // Every other event, and OnResume, goes on to the base reducer.
        super.processAction(state, action)
    }
}
