/*
 * Runs checkout in the shared web view model, loading the URL passed in through the fragment's
 * saved-state arguments. Its event handling ignores resume, refreshes the cart count on pause and
 * records when the shop's thank-you page appears, which callers read through isThankYouReached().
 * Its navigation policy lets unlisted links proceed and hands off a fixed set of destinations.
 */
package de.draveria.android.dragonfly.ui.checkout

import androidx.lifecycle.SavedStateHandle
import config.Configuration
import app.consent.ObserveCookieConsent
import app.counter2.CountUpdater
import dagger.hilt.android.lifecycle.HiltViewModel
import de.draveria.android.dragonfly.application.cart.FetchCartCountUseCase
import de.draveria.android.dragonfly.application.wishlist.GetWishlistUseCase
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.webview.NavigationPolicy
import de.draveria.android.dragonfly.ui.webview.WebViewEvent
import de.draveria.android.dragonfly.ui.webview.WebViewModel
import de.draveria.android.dragonfly.ui.webview.WebViewState
import app.ui2.HeaderAppearanceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navigation.DeepLinkResolver
import app.navigation.NavigationListener
import uimodels.asStringOrResId
import app.userdata.AnalyticsIdProvider
import java.net.URI
import java.net.URL
import javax.inject.Inject
import de.draveria.android.dragonfly.ui.checkout.CheckoutFragmentArgs as CheckoutConfig

/**
 * The checkout URL from the saved-state arguments is also wrapped in java.net.URL for the Checkout
 * destination, whose constructor throws MalformedURLException if the string has no valid protocol.
 */
@HiltViewModel
class CheckoutViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deeplinkParser: DeepLinkResolver,
    private val navigator: NavigationListener,
    private val configuration: Configuration,
    cookieConsent: ObserveCookieConsent,
    setCartCount: CountUpdater,
    getWishlistProducts: GetWishlistUseCase,
    private val fetchCartCount: FetchCartCountUseCase,
    private val getAnonymousId: AnalyticsIdProvider,
    private val extendedCoroutineScope: CoroutineScope
) : WebViewModel(
    "".asStringOrResId(),
    CheckoutConfig.fromSavedStateHandle(savedStateHandle).url,
    false,
    true,
    NavigationDestination.Checkout(URL(CheckoutConfig.fromSavedStateHandle(savedStateHandle).url)),
    CheckoutUriResolver(deeplinkParser, configuration),
    navigator,
    configuration,
    cookieConsent,
    setCartCount,
    getWishlistProducts,
    getAnonymousId
), HeaderAppearanceProvider {
    /**
     * Starts false and is only ever set to true, so once the thank-you page is seen the flag stays
     * set for the rest of this view model's life.
     */
    private var thankYouReached = false

    override suspend fun processAction(state: WebViewState, action: WebViewEvent) {
        when (action) {
            // Resume is swallowed, so nothing is tracked and the base handler is not called.
            WebViewEvent.OnResume -> {}
            WebViewEvent.OnPause -> {
                // Launched in the injected scope instead of viewModelScope, so clearing this view
                // model does not cancel the cart count refresh started on pause.
                extendedCoroutineScope.launch {
                    fetchCartCount()
                }
            }
            is WebViewEvent.OnPageChanged -> {
                // The order is complete once the shop's thank-you page has been reached
                if (action.url.contains(configuration.urls.host) &&
                    action.url.contains("/thank-you")
                ) {
                    // Both checks are plain substring tests, so any page URL containing the
                    // configured host and "/thank-you" anywhere sets the flag; page changes are
                    // not passed on to super.
                    thankYouReached = true
                }
            }
            else -> {
                super.processAction(state, action)
            }
        }
    }

    fun isThankYouReached(): Boolean {
        return thankYouReached
    }

    class CheckoutUriResolver(
        private val deeplinkParser: DeepLinkResolver,
        private val configuration: Configuration
    ) : NavigationPolicy {
        override fun resolve(uri: URI): NavigationPolicy.NavigationDecision {
            // Links beginning with trustPilotUrl are checked before the deep-link resolver and
            // open as a DefaultWebView destination with the full URI string.
            return if (uri.toString().startsWith(configuration.trustPilotUrl)) {
                NavigationPolicy.NavigationDecision.Deeplink(NavigationDestination.DefaultWebView(uri.toString()))
            } else {
                // Only the listed destinations are handed off as Deeplink; anything else returns
                // Allow, whereas the cart policy returns Block by default.
                when (val destination = deeplinkParser.resolve(uri)) {
                    is NavigationDestination.Pdp,
                    is NavigationDestination.Homepage,
                    is NavigationDestination.Cart,
                    is NavigationDestination.TermsAndConditions,
                    is NavigationDestination.PrivacyPolicy,
                    is NavigationDestination.Imprint,
                    is NavigationDestination.MyAccountOrders,
                    is NavigationDestination.MyAccountHelpcenter,
                    is NavigationDestination.ContactForm,
                    is NavigationDestination.NotSupportedScheme,
                    is NavigationDestination.DraveriaGroupWebsite -> NavigationPolicy.NavigationDecision.Deeplink(destination)
                    else -> NavigationPolicy.NavigationDecision.Allow
                }
            }
        }
    }
}
