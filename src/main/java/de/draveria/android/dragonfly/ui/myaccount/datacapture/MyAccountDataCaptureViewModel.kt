/*
 * Handles the data capture screen's actions as side effects, while state changes go through the
 * reducer. On create it reads the current cookie consent once and feeds it back as an
 * UpdateDataToggle action, and on resume it logs the cookie settings screen event. Clicks either
 * navigate to cookie details or to the configured privacy policy URL, or accept or reject cookie
 * consent with DATA_CAPTURE_SCREEN as the source. It also supplies a fixed header title through
 * appHeaderAppearance.
 */
package de.draveria.android.dragonfly.ui.myaccount.datacapture

import analytics.ScreenEvent as ScreenEvent3
import app.analytics.EventTracker
import config.Configuration as Configuration2
import app.consent.AcceptCookieConsent
import app.consent.ObserveCookieConsent
import app.consent.RejectCookieConsent
import app.navigation.NavigationListener
import app.navigation3.Strings
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.domain.permissions.CookieConsentSource
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import de.draveria.bea.uimodels.AppHeaderAppearance
import app.ui2.HeaderAppearanceProvider
import kotlinx.coroutines.flow.MutableStateFlow
import tracking.CookieConsent
import uimodels.asStringOrResId
class MyAccountDataCaptureViewModel(
    private val navigator: NavigationListener,
    private val declineCookies: RejectCookieConsent,
    private val acceptCookies: AcceptCookieConsent,
    private val cookieConsent: ObserveCookieConsent,
    private val trackEvent: EventTracker,
    private val configuration: Configuration2,
) : BaseViewModel<MyAccountDataCaptureViewState, MyAccountDataCaptureAction>(
    initialViewState = MyAccountDataCaptureViewState()
),
    HeaderAppearanceProvider {

    /**
     * The flow is mutable but never reassigned here, so the header keeps the data capture title.
     */
    override val appHeaderAppearance: MutableStateFlow<AppHeaderAppearance> =
        MutableStateFlow(
            AppHeaderAppearance(
                title = Strings.dataCaptureTitle.asStringOrResId()
            )
        )

    override val reducer: (MyAccountDataCaptureViewState, MyAccountDataCaptureAction) -> MyAccountDataCaptureViewState =
        ::reduce

    override suspend fun processAction(
        state: MyAccountDataCaptureViewState,
        action: MyAccountDataCaptureAction
    ) {
        when (action) {
            MyAccountDataCaptureAction.OnCreate -> {
                // This takes a one-off snapshot of the consent value rather than collecting it,
                // and only CookieConsent.Accepted yields true, while every other consent value
                // yields false.
                sendAction(MyAccountDataCaptureAction.UpdateDataToggle(cookieConsent().value is CookieConsent.Accepted))
            }

            MyAccountDataCaptureAction.OnResume -> {
                trackEvent.trackEvent(ScreenEvent3.CookieSettingsScreen)
            }

            // Both navigation targets report MyAccountDataProcessing as the origin screen.
            MyAccountDataCaptureAction.ClickAction.CookieDetails -> {
                navigator.onNavigationChanged(
                    NavigationDestination.CookieDetails,
                    from = NavigationDestination.MyAccountDataProcessing
                )
            }

            MyAccountDataCaptureAction.ClickAction.PrivacyPolicy -> {
                navigator.onNavigationChanged(
                    NavigationDestination.PrivacyPolicy(configuration.urls.privacyPolicyUrl),
                    from = NavigationDestination.MyAccountDataProcessing
                )
            }

            MyAccountDataCaptureAction.ClickAction.DataToggle -> {
                // The branch uses the state from before the click, so with isDataToggleSelected
                // false the tap accepts cookies, and with true it rejects them.
                if (!state.isDataToggleSelected) {
                    acceptCookies(CookieConsentSource.DATA_CAPTURE_SCREEN)
                } else {
                    declineCookies(CookieConsentSource.DATA_CAPTURE_SCREEN)
                }

            }

            else -> Unit
        }
    }
}
