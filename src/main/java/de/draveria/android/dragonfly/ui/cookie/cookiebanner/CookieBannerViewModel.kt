/*
 * Turns cookie banner clicks into consent calls and navigation requests. The view state never
 * changes, because the reducer returns the same singleton for every action. All effects therefore
 * happen in processAction, and each is reported to the navigator as coming from the CookieBanner
 * destination.
 */
package de.draveria.android.dragonfly.ui.cookie.cookiebanner

import config.Configuration as Configuration2
import app.consent.AcceptCookieConsent
import app.consent.RejectCookieConsent
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.domain.permissions.CookieConsentSource
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import app.navigation.NavigationListener

class CookieBannerViewModel(
    private val navigator: NavigationListener,
    private val declineCookies: RejectCookieConsent,
    private val acceptCookies: AcceptCookieConsent,
    private val configuration: Configuration2,
) : BaseViewModel<CookieBannerViewState, CookieBannerAction>(
        initialViewState = CookieBannerViewState,
    ) {
    override val reducer: (CookieBannerViewState, CookieBannerAction) -> CookieBannerViewState = { _, _ ->
        CookieBannerViewState
    }

    override suspend fun processAction(
        state: CookieBannerViewState,
        action: CookieBannerAction,
    ) {
        // The when has no else branch, so it must cover every Click subclass. Adding an action to
        // the sealed class fails to compile until it is handled here.
        when (action) {
            CookieBannerAction.Click.AcceptAll -> {
                // Consent is recorded with COOKIE_BANNER as its source before the banner is
                // dismissed. Decline follows the same order with the reject call.
                acceptCookies(CookieConsentSource.COOKIE_BANNER)
                navigator.onNavigationChanged(NavigationDestination.Dismiss(NavigationDestination.CookieBanner), from = NavigationDestination.CookieBanner)
            }

            CookieBannerAction.Click.DataCaptureSettings -> {
                navigator.onNavigationChanged(NavigationDestination.DataCapture, from = NavigationDestination.CookieBanner)
            }

            // The imprint and privacy policy destinations take their URL from configuration.urls,
            // not from the screen.
            CookieBannerAction.Click.Imprint -> {
                navigator.onNavigationChanged(NavigationDestination.Imprint(configuration.urls.imprintUrl), from = NavigationDestination.CookieBanner)
            }

            CookieBannerAction.Click.PrivacyPolicy -> {
                navigator.onNavigationChanged(NavigationDestination.PrivacyPolicy(configuration.urls.privacyPolicyUrl), from = NavigationDestination.CookieBanner)
            }

            CookieBannerAction.Click.Decline -> {
                declineCookies(CookieConsentSource.COOKIE_BANNER)
                navigator.onNavigationChanged(NavigationDestination.Dismiss(NavigationDestination.CookieBanner), from = NavigationDestination.CookieBanner)
            }
        }
    }
}
