/*
 * Drives the MyAccount screen by streaming account data into state, tracking screen views, and
 * turning list item taps into navigation or logout. When constructed, it collects the account flow
 * and sends each emission back as UpdateMyAccount, which the reducer stores. Taps carry
 * NavigateToDeepLink events, and each URL is resolved. Logout links start the logout use case, and
 * all other links are opened through the navigator. A successful logout returns to a homepage with
 * a cleared back stack, while a failed one dismisses the screen and shows an error toast.
 */
package de.draveria.android.dragonfly.ui.myaccount

import analytics.ScreenEvent
import androidx.lifecycle.viewModelScope
import de.draveria.android.dragonfly.application.login.LogoutUseCase
import de.draveria.android.dragonfly.domain.entities.common.NavigateToDeepLink
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import de.draveria.android.dragonfly.ui.myaccount.MyAccountAction.ClickAction
import de.draveria.android.dragonfly.ui.myaccount.MyAccountAction.ClickAction.ListItem
import de.draveria.android.dragonfly.ui.myaccount.MyAccountAction.OnResume
import de.draveria.bea.uimodels.AppHeaderAppearance
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.navigation3.Strings
import app.ui2.ActionCallbacks
import app.ui2.HeaderAppearanceProvider
import myaccount.GetMyAccountUseCase
import app.navigation.DeepLinkResolver
import app.navigation.NavigationListener
import app.navigation.ToastData
import app.navigation.ToastMessage
import app.analytics.EventTracker
import java.net.URI
import kotlin.reflect.KFunction2

/**
 * ViewModel for [MyAccountFragment] presentation.
 */
class MyAccountViewModel(
    private val navigator: NavigationListener,
    private val getMyAccount: GetMyAccountUseCase,
    private val trackEvent: EventTracker,
    private val deeplinkParser: DeepLinkResolver,
    private val logout: LogoutUseCase,
) : BaseViewModel<MyAccountViewState, MyAccountAction>(MyAccountViewState.empty),
    ActionCallbacks,
    HeaderAppearanceProvider {

    /**
     * UpdateMyAccount changes state only through this reducer, so processAction has no branch for
     * it.
     */
    override val reducer: KFunction2<MyAccountViewState, MyAccountAction, MyAccountViewState> =
        ::myAccountReducer

    override val appHeaderAppearance: MutableStateFlow<AppHeaderAppearance> =
        MutableStateFlow(AppHeaderAppearance())

    init {
        // Runs in viewModelScope, so collection lasts until the ViewModel is cleared, and every
        // emitted account becomes an UpdateMyAccount action.
        viewModelScope.launch {
            getMyAccount.getMyAccount().collect {
                sendAction(MyAccountAction.UpdateMyAccount(myAccount = it))
            }
        }
    }

    override suspend fun processAction(
        state: MyAccountViewState,
        action: MyAccountAction,
    ) {
        when (action) {
            is ClickAction -> handleClickAction(clickAction = action)
            is OnResume -> trackEvent.trackEvent(event = ScreenEvent.MyAccountScreen)
            else -> {}
        }
    }

    private fun handleClickAction(clickAction: ClickAction) {
        when (clickAction) {
            is ListItem -> {
                // Only NavigateToDeepLink tap events are acted on. A null events or onTap value
                // does nothing, and when there are several links, each one is handled in order.
                clickAction.myAccountListItem.events?.onTap
                    ?.filterIsInstance<NavigateToDeepLink>()
                    ?.forEach { event ->
                        val isLogoutEvent = handleLogoutDeepLink(event.url)
                        if (!isLogoutEvent) {
                            navigator.openUrl(
                                url = event.url,
                                from = NavigationDestination.MyAccount,
                            )
                        }
                    }
            }
        }
    }

    /**
     * Returns true when the URL resolves to the logout destination, which tells the caller not to
     * open it as a regular link.
     */
    private fun handleLogoutDeepLink(url: String): Boolean {
        val deepLinkDestination = deeplinkParser.resolve(URI(url))
        if (deepLinkDestination !is NavigationDestination.Logout) {
            // Event on click is not a logout event
            return false
        }
        // Logout runs asynchronously, so this method returns before its outcome is known.
        viewModelScope.launch {
            logout.logout().onSuccess {
                navigator.onNavigationChanged(
                    NavigationDestination.Homepage(
                        clearBackStack = true,
                    ),
                    NavigationDestination.MyAccount,
                )
            }.onFailure {
                // Dismiss the current NavigationDestination.MyAccount screen
                navigator.onNavigationChanged(
                    NavigationDestination.Dismiss(
                        NavigationDestination.MyAccount,
                    ),
                    NavigationDestination.MyAccount,
                )
                // The error toast is shown after the request to dismiss the MyAccount screen.
                navigator.showToast(ToastData.ErrorToast(ToastMessage.Resource(Strings.logoutFailed)))
            }
        }
        return true
    }

    override fun onPrimaryAction() {}

    override fun onSecondaryAction() {}
}
