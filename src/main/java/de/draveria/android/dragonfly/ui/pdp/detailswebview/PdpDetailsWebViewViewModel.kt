/*
 * Configures the shared WebViewModel for a details page. The title and URL come from navigation
 * arguments in the saved state, and they also build a DetailsWebViewBottomSheet destination. The
 * view model uses a navigation policy that answers Block for every URI. The other collaborators
 * pass straight through to WebViewModel, and only getAnonymousId is also kept as a property.
 */
package de.draveria.android.dragonfly.ui.pdp.detailswebview

import androidx.lifecycle.SavedStateHandle
import app.ui2.HeaderAppearanceProvider
import config.Configuration
import app.consent.ObserveCookieConsent
import app.counter2.CountUpdater
import de.draveria.android.dragonfly.application.wishlist.GetWishlistUseCase
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.webview.NavigationPolicy
import de.draveria.android.dragonfly.ui.webview.WebViewModel
import app.navigation.NavigationListener
import uimodels.asStringOrResId
import app.userdata.AnalyticsIdProvider
import java.net.URI

class PdpDetailsWebViewViewModel(
    savedStateHandle: SavedStateHandle,
    navigator: NavigationListener,
    configuration: Configuration,
    cookieConsent: ObserveCookieConsent,
    setCartCount: CountUpdater,
    getWishlistProducts: GetWishlistUseCase,
    private val getAnonymousId: AnalyticsIdProvider,
) : WebViewModel(
    title = DetailsWebViewArgs.fromSavedStateHandle(savedStateHandle).title.asStringOrResId(),
    initialUrl = DetailsWebViewArgs.fromSavedStateHandle(savedStateHandle).url,
    reloadOnResume = false,
    webViewNavigationDestination = NavigationDestination.DetailsWebViewBottomSheet(
        DetailsWebViewArgs.fromSavedStateHandle(savedStateHandle).title,
        DetailsWebViewArgs.fromSavedStateHandle(savedStateHandle).url,
    ),
    navigationPolicy = UriHandler(),
    navigator = navigator,
    configuration = configuration,
    cookieConsent = cookieConsent,
    setCartCount = setCartCount,
    getWishlistProducts = getWishlistProducts,
    getAnonymousId = getAnonymousId,
), HeaderAppearanceProvider {

    /**
     * Answers Block for any URI whatever its scheme, host or path, so this policy never allows a
     * navigation.
     */
    class UriHandler : NavigationPolicy {
        override fun resolve(uri: URI): NavigationPolicy.NavigationDecision =
            NavigationPolicy.NavigationDecision.Block
    }
}
