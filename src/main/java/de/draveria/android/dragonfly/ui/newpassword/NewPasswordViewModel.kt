/*
 * Drives the new-password web page by setting up the shared WebViewModel with a URL from the
 * saved-state arguments and a policy that opens only home and login deep links. In-page navigation
 * to the homepage is handled here. The user is fetched, identified for analytics on success, and
 * the app goes home with a cleared back stack. Resume events are dropped, and all other events go
 * to the base class.
 */
package de.draveria.android.dragonfly.ui.newpassword

import androidx.lifecycle.SavedStateHandle
import app.analytics.UserIdentifier
import config.Configuration as Configuration2
import app.consent.ObserveCookieConsent
import app.counter2.CountUpdater
import app.navigation.DeepLinkResolver
import app.navigation.NavigationListener
import app.ui2.HeaderAppearanceProvider
import app.userdata.AnalyticsIdProvider
import uimodels.asStringOrResId
import de.draveria.android.dragonfly.application.user.GetUserUseCase
import de.draveria.android.dragonfly.application.wishlist.GetWishlistUseCase
import de.draveria.android.dragonfly.domain.analytics.UserIdentificationSource
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.domain.user.User
import de.draveria.android.dragonfly.ui.webview.NavigationPolicy
import de.draveria.android.dragonfly.ui.webview.WebViewEvent
import de.draveria.android.dragonfly.ui.webview.WebViewModel
import de.draveria.android.dragonfly.ui.webview.WebViewState
import java.net.MalformedURLException
import java.net.URI

/**
 * The arguments are parsed from the SavedStateHandle twice: once for the initial URL and once for
 * the NewPassword destination.
 */
class NewPasswordViewModel(
    private val args: SavedStateHandle,
    private val navigator: NavigationListener,
    deeplinkParser: DeepLinkResolver,
    configuration: Configuration2,
    cookieConsent: ObserveCookieConsent,
    setCartCount: CountUpdater,
    private val getUser: GetUserUseCase,
    private val identifyUserUseCase: UserIdentifier,
    getWishlistProducts: GetWishlistUseCase,
    private val getAnonymousId: AnalyticsIdProvider
) : WebViewModel(
    title = "".asStringOrResId(),
    initialUrl = NewPasswordArgs.fromSavedStateHandle(args).url,
    reloadOnResume = true,
    webViewNavigationDestination = NavigationDestination.NewPassword(NewPasswordArgs.fromSavedStateHandle(args).url),
    navigationPolicy = DeeplinkUrlResolver(deeplinkParser),
    navigator = navigator,
    configuration = configuration,
    cookieConsent = cookieConsent,
    setCartCount = setCartCount,
    getWishlistProducts = getWishlistProducts,
    getAnonymousId = getAnonymousId
), HeaderAppearanceProvider {

    /**
     * A homepage InAppNavigation is handled here without calling super, so the base class never
     * runs that navigation.
     */
    override suspend fun processAction(state: WebViewState, action: WebViewEvent) {
        when (action) {
            // Resume events end here and are not passed to the base class.
            WebViewEvent.OnResume -> Unit // no-op
            is WebViewEvent.InAppNavigation -> {
                when (action.navigationDestination) {
                    is NavigationDestination.Homepage -> updateUser()
                    else -> super.processAction(state, action)
                }
            }
            else -> super.processAction(state, action)
        }
    }

    /**
     * Returns the fetch result unchanged, and processAction ignores it.
     */
    private suspend fun updateUser(): Result<User> {
        val user = getUser()

        // A Result is either a success or holds an exception, so exactly one branch runs. Home is
        // reached either way, and only success records a LOGIN identification.
        if (user.isSuccess) {
            identifyUserUseCase.identify(UserIdentificationSource.LOGIN)
            navigateHome()
        }

        if (user.exceptionOrNull() != null) {
            navigateHome()
        }

        return user
    }

    /**
     * Homepage with clearBackStack comes first. This screen's NewPassword destination, rebuilt
     * from the same arguments, is the second argument.
     */
    private fun navigateHome() {
        navigator.onNavigationChanged(
            NavigationDestination.Homepage(clearBackStack = true),
            NavigationDestination.NewPassword(NewPasswordArgs.fromSavedStateHandle(args).url)
        )
    }

    /**
     * Homepage or Login results from the deep-link resolver become Deeplink decisions, and any
     * other resolved destination is blocked.
     */
    class DeeplinkUrlResolver(private val deeplinkParser: DeepLinkResolver) : NavigationPolicy {

        @Throws(MalformedURLException::class)
        override fun resolve(uri: URI): NavigationPolicy.NavigationDecision {
            return when (val destination = deeplinkParser.resolve(uri)) {
                is NavigationDestination.Homepage -> NavigationPolicy.NavigationDecision.Deeplink(destination)
                is NavigationDestination.Login -> NavigationPolicy.NavigationDecision.Deeplink(destination)
                else -> NavigationPolicy.NavigationDecision.Block
            }
        }
    }
}
