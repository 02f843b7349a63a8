/*
 * Drives the orders web view: the arguments saved for the screen supply the title, start URL and
 * navigation destination, and link taps go through a nested policy that sends carrier links to the
 * external browser and maps the rest to in-app destinations. On resume it may log a screen-view
 * event and stops there; every other action falls through to the shared web-view handling.
 */
package de.draveria.android.dragonfly.ui.myaccount.orders

import analytics.WebViewScreenViewedEvent
import androidx.lifecycle.SavedStateHandle
import app.analytics.EventTracker
import config.Configuration as Configuration2
import app.navigation.DeepLinkResolver
import app.navigation.NavigationListener
import app.ui2.HeaderAppearanceProvider
import app.counter2.CountUpdater
import app.consent.ObserveCookieConsent
import app.userdata.AnalyticsIdProvider
import de.draveria.android.dragonfly.application.wishlist.GetWishlistUseCase
import de.draveria.android.dragonfly.domain.analytics.ScreenType
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.webview.NavigationPolicy
import de.draveria.android.dragonfly.ui.webview.WebViewEvent as WebViewAction
import de.draveria.android.dragonfly.ui.webview.WebViewModel
import de.draveria.android.dragonfly.ui.webview.WebViewState
import java.net.MalformedURLException
import java.net.URI
import uimodels.asStringOrResId
/**
 * Each base-class argument re-reads the arguments from the saved state, so construction throws
 * IllegalArgumentException if any required key is missing or null.
 */
class MyAccountOrdersViewModel(
    private val savedStateHandle: SavedStateHandle,
    deeplinkParser: DeepLinkResolver,
    navigator: NavigationListener,
    configuration: Configuration2,
    cookieConsent: ObserveCookieConsent,
    setCartCount: CountUpdater,
    getWishlistProducts: GetWishlistUseCase,
    private val trackEvent: EventTracker,
    private val getAnonymousId: AnalyticsIdProvider,
) : WebViewModel(
    title = MyAccountOrdersFragmentArgs.fromSavedStateHandle(savedStateHandle).title.asStringOrResId(),
    initialUrl = MyAccountOrdersFragmentArgs.fromSavedStateHandle(savedStateHandle).url,
    reloadOnResume = true,
    webViewNavigationDestination = MyAccountOrdersFragmentArgs.fromSavedStateHandle(savedStateHandle).navigationDestination,
    navigationPolicy = DeeplinkUrlResolver(deeplinkParser, configuration),
    navigator = navigator,
    configuration = configuration,
    cookieConsent = cookieConsent,
    setCartCount = setCartCount,
    getWishlistProducts = getWishlistProducts,
    getAnonymousId = getAnonymousId
), HeaderAppearanceProvider {

    override suspend fun processAction(state: WebViewState, action: WebViewAction) {
        when (action) {
            // OnResume is consumed here: because of the early return below, the base processAction
            // never receives it.
            WebViewAction.OnResume -> {
                val screenType = MyAccountOrdersFragmentArgs.fromSavedStateHandle(savedStateHandle).trackingScreenType
                // Only the orders screen type is tracked, so this view model opened with another
                // screen type logs nothing on resume; the event carries the argument URL, not the
                // page currently shown.
                if (screenType == ScreenType.MY_ACCOUNT_ORDERS) {
                    trackEvent.trackEvent(
                        WebViewScreenViewedEvent(
                            url = MyAccountOrdersFragmentArgs.fromSavedStateHandle(savedStateHandle).url,
                            screenType = screenType
                        )
                    )
                }
                return
            }
            else -> Unit
        }
        super.processAction(state, action)
    }

    /**
     * Decides where a link tapped inside the orders page leads; every outcome is a Deeplink
     * decision, and none keeps the navigation inside the web view.
     */
    class DeeplinkUrlResolver(
        private val deeplinkParser: DeepLinkResolver,
        private val configuration: Configuration2
    ) : NavigationPolicy {

        @Throws(MalformedURLException::class)
        override fun resolve(uri: URI): NavigationPolicy.NavigationDecision {
            // URLs containing a configured entry are opened in the external browser
            val isUrlOfExternalMobileApp = configuration.shippingCarriersUrls
                .any { deeplink -> uri.toString().contains(deeplink) }
            // Matching is by plain substring anywhere in the URI text, so a configured entry such
            // as "track" also matches a URI that only has it in its query.
            if (isUrlOfExternalMobileApp) {
                return NavigationPolicy.NavigationDecision.Deeplink(NavigationDestination.ExternalWebBrowser(uri.toString()))
            }

            // Orders, order-cancel and homepage destinations pass through unchanged; any other
            // result, whatever the resolver returned, opens order details for the full URI string.
            val parsedNavigationDestination = deeplinkParser.resolve(uri)
            return when (parsedNavigationDestination) {
                is NavigationDestination.MyAccountOrders,
                is NavigationDestination.MyAccountOrderCancel,
                is NavigationDestination.Homepage -> NavigationPolicy.NavigationDecision.Deeplink(parsedNavigationDestination)

                else -> NavigationPolicy.NavigationDecision.Deeplink(
                    NavigationDestination.MyAccountOrderDetails(uri.toString())
                )
            }
        }
    }
}
