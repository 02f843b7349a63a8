/*
 * Runs the cookie data-capture screen: it starts the inherited base from a default
 * DataCaptureViewState, supplies dataCaptureReducer as the state reducer, and turns actions into
 * side effects in processAction. Accept-all records consent and dismisses the screen, the details
 * and privacy-policy events navigate onward, and confirm accepts or declines consent according to
 * the toggle before going to the homepage. Every navigation call names DataCapture as its origin.
 */
package de.draveria.android.dragonfly.ui.cookie.datacapture

import config.Configuration as Configuration2
import app.consent.AcceptCookieConsent
import app.consent.RejectCookieConsent
import app.navigation.NavigationListener
import app.navigation3.Strings
import app.ui2.HeaderAppearanceProvider
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.domain.permissions.CookieConsentSource
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import de.draveria.bea.uimodels.AppHeaderAppearance
import uimodels.asStringOrResId
import kotlinx.coroutines.flow.MutableStateFlow

internal class DataCaptureViewModel(
    private val navigator: NavigationListener,
    private val declineCookies: RejectCookieConsent,
    private val acceptCookies: AcceptCookieConsent,
    private val configuration: Configuration2
) : BaseViewModel<DataCaptureViewState, DataCaptureAction>(DataCaptureViewState()), HeaderAppearanceProvider {

    /**
     * A fixed header with the data-capture title, held in a MutableStateFlow for
     * HeaderAppearanceProvider; nothing in this class changes it.
     */
    override val appHeaderAppearance = MutableStateFlow(
        AppHeaderAppearance(
            title = Strings.dataCaptureTitle.asStringOrResId()
        )
    )

    override val reducer: (DataCaptureViewState, DataCaptureAction) -> DataCaptureViewState = ::dataCaptureReducer

    override suspend fun processAction(state: DataCaptureViewState, action: DataCaptureAction) {
        when (action) {
            DataCaptureAction.UserEvent.AcceptAll -> {
                // Consent is recorded before navigating, with the cookie banner as the source.
                acceptCookies(CookieConsentSource.COOKIE_BANNER)
                navigator.onNavigationChanged(
                    NavigationDestination.Dismiss(NavigationDestination.DataCapture),
                    NavigationDestination.DataCapture
                )
            }

            DataCaptureAction.UserEvent.CookieDetails -> {
                navigator.onNavigationChanged(NavigationDestination.CookieDetails, NavigationDestination.DataCapture)
            }

            DataCaptureAction.UserEvent.PrivacyPolicy -> {
                navigator.onNavigationChanged(
                    NavigationDestination.PrivacyPolicy(configuration.urls.privacyPolicyUrl),
                    NavigationDestination.DataCapture
                )
            }

            DataCaptureAction.UserEvent.ConfirmSelected -> {
                // Reads the toggle from the state passed in, whose default is true, so confirming
                // without touching the toggle accepts cookies.
                if (state.isDataToggleSelected) {
                    acceptCookies(CookieConsentSource.COOKIE_BANNER)
                } else {
                    declineCookies(CookieConsentSource.COOKIE_BANNER)
                }
                navigator.onNavigationChanged(
                    NavigationDestination.Homepage(true),
                    NavigationDestination.DataCapture
                )
            }

            else -> Unit
        }
    }
}
