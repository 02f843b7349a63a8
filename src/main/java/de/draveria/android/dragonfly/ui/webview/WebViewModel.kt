/*
 * Holds the state and events of a web view screen. The reducer rebuilds the whole WebViewState
 * through createWebViewState when a reload is triggered or the cookie consent changes, and
 * otherwise only adjusts the error and reload flags. Side effects run in processAction, which
 * forwards navigation and file chooser requests to the navigator with this screen as the origin.
 * It also handles bridge messages by showing toasts, updating the cart count or calling the
 * wishlist use case. An init block turns every cookie consent emission into a CookieConsentChanged
 * event.
 */
package de.draveria.android.dragonfly.ui.webview

import androidx.lifecycle.viewModelScope
import config.Configuration as Configuration2
import app.consent.ObserveCookieConsent
import app.counter2.CountUpdater
import app.navigation.NavigationListener
import app.navigation.ToastData
import app.navigation.ToastMessage
import app.ui2.HeaderAppearanceProvider
import app.userdata.AnalyticsIdProvider
import de.draveria.android.dragonfly.application.wishlist.GetWishlistUseCase
import de.draveria.android.dragonfly.domain.entities.cart.MessageType
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import de.draveria.bea.uimodels.AppHeaderAppearance
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uimodels.StringOrResId
import webbridge.WebViewBridgeAction.CountRefreshAction
import webbridge.WebViewBridgeAction.DisplayMessageAction

/**
 * The initial state reads the cookie consent value once, at construction, and starts with
 * reloadPage false; the title only seeds the header appearance.
 */
abstract class WebViewModel(
    title: StringOrResId?,
    initialUrl: String,
    reloadOnResume: Boolean,
    allowThirdPartyCookies: Boolean = false,
    private val webViewNavigationDestination: NavigationDestination,
    navigationPolicy: NavigationPolicy,
    private val navigator: NavigationListener,
    private val configuration: Configuration2,
    private val cookieConsent: ObserveCookieConsent,
    private val setCartCount: CountUpdater,
    private val getWishlistProducts: GetWishlistUseCase,
    private val getAnonymousId: AnalyticsIdProvider
) : BaseViewModel<WebViewState, WebViewEvent>(
    initialViewState = WebViewState.createWebViewState(
        navigationPolicy = navigationPolicy,
        configuration = configuration,
        cookieConsent = cookieConsent().value,
        initialUrl = initialUrl,
        reloadOnResume = reloadOnResume,
        reloadPage = false,
        allowThirdPartyCookies = allowThirdPartyCookies,
        getAnonymousId = getAnonymousId
    )
), HeaderAppearanceProvider {

    private val headerAppearance = MutableStateFlow(AppHeaderAppearance(title = title))
    override val appHeaderAppearance: StateFlow<AppHeaderAppearance>
        get() = headerAppearance
    final override val reducer: (WebViewState, WebViewEvent) -> WebViewState =
        { state, action ->
            when (action) {
                is WebViewEvent.TriggerReloadPage -> {
                    // A reload reads the current consent value again and sets reloadPage true, but
                    // it carries over the state's reloadOnResume instead of the constructor value.
                    WebViewState.createWebViewState(
                        navigationPolicy = navigationPolicy,
                        configuration = configuration,
                        cookieConsent = cookieConsent().value,
                        initialUrl = initialUrl,
                        reloadOnResume = state.reloadOnResume,
                        reloadPage = true,
                        allowThirdPartyCookies = allowThirdPartyCookies,
                        getAnonymousId = getAnonymousId
                    )
                }
                is WebViewEvent.CookieConsentChanged -> {
                    // This branch uses the consent carried by the event instead of reading it
                    // again, and it keeps reloadPage false, so a consent change on its own never
                    // marks a reload.
                    WebViewState.createWebViewState(
                        navigationPolicy = navigationPolicy,
                        configuration = configuration,
                        cookieConsent = action.cookieConsent,
                        initialUrl = initialUrl,
                        reloadOnResume = state.reloadOnResume,
                        reloadPage = false,
                        allowThirdPartyCookies = allowThirdPartyCookies,
                        getAnonymousId = getAnonymousId
                    )
                }
                // Any other event only updates the error flag and clears a pending reload
                else -> state.copy(
                    hasError = action is WebViewEvent.ShowError,
                    reloadPage = false
                )
            }
        }

    init {
        // The collection runs in viewModelScope, so it ends when the view model is cleared.
        viewModelScope.launch {
            cookieConsent().collect {
                sendAction(WebViewEvent.CookieConsentChanged(it))
            }
        }
    }

    override suspend fun processAction(
        state: WebViewState,
        action: WebViewEvent
    ) {
        // Events not matched here, such as ShowError, OnPageLoaded or OnResume, cause no side
        // effect in this method.
        when (action) {
            is WebViewEvent.InAppNavigation -> {
                navigator.onNavigationChanged(
                    to = action.navigationDestination,
                    from = webViewNavigationDestination
                )
            }
            is WebViewEvent.ShowFileChooser -> {
                navigator.onNavigationChanged(
                    to = NavigationDestination.FileChooser(
                        filePathCallback = action.filePathCallback,
                        fileChooserParams = action.fileChooserParams
                    ),
                    from = webViewNavigationDestination
                )
            }
            is WebViewEvent.WebViewBridgeAction -> {
                // Bridge actions other than a message and the two count refreshes are ignored. The
                // wishlist refresh does not use a count from the action; it calls the use case
                // instead.
                when (val bridgeAction = action.action) {
                    is DisplayMessageAction.DisplayMessage -> showMessage(bridgeAction)
                    is CountRefreshAction.RefreshCartCount -> setCartCount.updateCount(bridgeAction.count)
                    is CountRefreshAction.RefreshWishlistCount -> getWishlistProducts()
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    private fun showMessage(bridgeAction: DisplayMessageAction.DisplayMessage) {
        val text = ToastMessage.Text(bridgeAction.text)
        // Only MessageType.ERROR yields an error toast; every other type shows a success toast.
        val toastData = if (bridgeAction.type == MessageType.ERROR) {
            ToastData.ErrorToast(text)
        } else {
            ToastData.SuccessToast(text)
        }
        navigator.showToast(toastData)
    }

    /**
     * Lets subclasses request a reload, which the reducer handles in its TriggerReloadPage branch.
     */
    protected fun reload() = sendAction(WebViewEvent.TriggerReloadPage)

}
