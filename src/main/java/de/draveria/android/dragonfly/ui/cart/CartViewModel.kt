/*
 * Configures the shared web view model for the cart page by supplying the cart title, the cart URL
 * from configuration, a narrow navigation policy and the injected services the base class needs.
 * On top of that, it reloads the page when the user changes and records a screen event whenever a
 * resume event is processed.
 */
package de.draveria.android.dragonfly.ui.cart

import analytics.ScreenEvent
import androidx.lifecycle.viewModelScope
import config.Configuration
import app.consent.ObserveCookieConsent
import app.counter2.CountUpdater
import dagger.hilt.android.lifecycle.HiltViewModel
import de.draveria.android.dragonfly.application.wishlist.GetWishlistUseCase
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.webview.NavigationPolicy
import de.draveria.android.dragonfly.ui.webview.WebViewEvent
import de.draveria.android.dragonfly.ui.webview.WebViewModel
import de.draveria.android.dragonfly.ui.webview.WebViewState
import app.ui2.HeaderAppearanceProvider
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import app.navigation3.Strings
import app.navigation.DeepLinkResolver
import app.navigation.NavigationListener
import app.analytics.EventTracker
import uimodels.asStringOrResId
import app.userdata.AnalyticsIdProvider
import app.userdata.UserProvider
import java.net.URI
import javax.inject.Inject

@HiltViewModel
class CartViewModel @Inject constructor(
    deeplinkParser: DeepLinkResolver,
    navigator: NavigationListener,
    configuration: Configuration,
    cookieConsent: ObserveCookieConsent,
    setCartCount: CountUpdater,
    private val trackEvent: EventTracker,
    getWishlistProducts: GetWishlistUseCase,
    private val currentUser: UserProvider,
    private val getAnonymousId: AnalyticsIdProvider
) : WebViewModel(
    Strings.cartTitle.asStringOrResId(),
    configuration.urls.cartUrl,
    true,
    webViewNavigationDestination = NavigationDestination.Cart(),
    navigationPolicy = CartViewModel.DeeplinkUriResolver(deeplinkParser),
    navigator = navigator,
    configuration = configuration,
    cookieConsent = cookieConsent,
    setCartCount = setCartCount,
    getWishlistProducts = getWishlistProducts,
    getAnonymousId = getAnonymousId
), HeaderAppearanceProvider {

    init {
        viewModelScope.launch {
            // drop(1) skips the first value the user flow emits, so only later emissions trigger
            // reload(); the collection runs in viewModelScope and stops when the view model is
            // cleared.
            currentUser().drop(1).collect { reload() }
        }
    }

    /**
     * OnResume is handled here alone and never reaches super, so the base resume handling is
     * replaced by tracking ScreenEvent.CartScreen; every other event is delegated unchanged.
     */
    override suspend fun processAction(state: WebViewState, action: WebViewEvent) {
        when (action) {
            WebViewEvent.OnResume -> {
                trackEvent.trackEvent(ScreenEvent.CartScreen)
            }
            else -> super.processAction(state, action)
        }
    }

    class DeeplinkUriResolver(
        private val deeplinkParser: DeepLinkResolver,
    ) : NavigationPolicy {
        override fun resolve(uri: URI): NavigationPolicy.NavigationDecision {
            // Each URI goes through the deep-link resolver: Pdp, Checkout and Homepage results
            // come back as Deeplink, and any other result yields Block.
            return when (val destination = deeplinkParser.resolve(uri)) {
                is NavigationDestination.Pdp,
                is NavigationDestination.Checkout,
                is NavigationDestination.Homepage -> NavigationPolicy.NavigationDecision.Deeplink(destination)
                else -> NavigationPolicy.NavigationDecision.Block
            }
        }
    }
}
