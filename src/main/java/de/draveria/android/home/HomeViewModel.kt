/*
 * Runs the home screen as an action-dispatching view model. handleAction routes each HomeAction to
 * a method that subscribes to a use case, registers the subscription with addDisposable and
 * dispatches follow-up actions, while the injected HomeReducer produces state changes.
 * GetConfiguration or GetCookieBanner lead on to GetMenu, whose result becomes UpdateMenu built
 * from the persisted user. Double opt-in confirmation and user-info loading return as UpdateUser,
 * which persists the user and keeps the overlay-shown preferences in step with it.
 */
package de.draveria.android.home

import de.draveria.android.data.persistence.RemoteConfigurationPersistence
import de.draveria.android.data.persistence.UserPersistence
import de.draveria.domain.analytics.Analytics
import de.draveria.domain.configuration.GetConfigurationUseCase
import de.draveria.domain.doi.ConfirmDoubleOptInUseCase
import de.draveria.domain.home.ClearRecentlyViewedProductOnLogout
import de.draveria.domain.home.ConfirmDoubleOptIn
import de.draveria.domain.home.GetConfiguration
import de.draveria.domain.home.GetCookieBanner
import de.draveria.domain.home.GetMenu
import de.draveria.domain.home.GetUserInfo
import de.draveria.domain.home.HomeAction
import de.draveria.domain.home.HomeReducer
import de.draveria.domain.home.HomeViewState
import de.draveria.domain.home.Logout
import de.draveria.domain.home.LogoutSucceeded
import de.draveria.domain.home.NotifyProcessDeferredDeeplink
import de.draveria.domain.home.ProcessUpdateInfo
import de.draveria.domain.home.ShowCookieBanner
import de.draveria.domain.home.ShowError
import de.draveria.domain.home.StartAppUpdate
import de.draveria.domain.home.UpdateMenu
import de.draveria.domain.home.UpdateUser
import de.draveria.domain.login.GetUserInfoUseCase
import de.draveria.domain.login.LogoutUseCase
import de.draveria.domain.menu.GetMenuUseCase
import de.draveria.domain.preferences.AppPreferences
import de.draveria.domain.recentlyviewed.ClearRecentlyViewedProductsUseCase
import de.draveria.domain.toggle.ClubAbTestingManager
import de.draveria.domain.user.User
import de.draveria.shared.base.ActionViewModel as DispatcherViewModel
import app.core.mvi.unwrapCompositeException as unwrapError
import de.draveria.shared.domain.tracking.GetHasSeenCookieBannerUseCase
import de.draveria.shared.subscribeLoggingErrors as subscribeAndForget

class HomeViewModel(
    private val reducer: HomeReducer,
    private val analytics: Analytics,
    private val getMenuUseCase: GetMenuUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val getConfigurationUseCase: GetConfigurationUseCase,
    private val confirmDoubleOptInUseCase: ConfirmDoubleOptInUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val remoteConfigurationPersistence: RemoteConfigurationPersistence,
    private val userPersistence: UserPersistence,
    private val appPreferences: AppPreferences,
    private val getHasSeenCookieBannerUseCase: GetHasSeenCookieBannerUseCase,
    private val clearRecentlyViewedProductsUseCase: ClearRecentlyViewedProductsUseCase,
    private val clubAbTestingManager: ClubAbTestingManager
) : DispatcherViewModel<HomeViewState, HomeAction>() {

    private val viewState = HomeViewState()

    /**
     * Holds at most one deferred action. Only loadCookieBannerVisibility sets it, and
     * dispatchPendingAction consumes and clears it.
     */
    private var pendingAction: HomeAction? = null

    private fun confirmDoubleOptIn(token: String) {
        analytics.trackCheckoutStart()
        // Success re-enters handleAction as UpdateUser with the returned user; failure shows the
        // unwrapped error message instead.
        val disposable = confirmDoubleOptInUseCase.execute(token)
            .subscribe(
                {
                    analytics.trackSessionEnd()
                    dispatch(UpdateUser(it))
                },
                {
                    analytics.trackError()
                    dispatch(ShowError(it.unwrapError().localizedMessage))
                }
            )

        addDisposable(disposable)
    }

    private fun loadConfiguration() {
        val disposable = getConfigurationUseCase.execute()
            .subscribe(
                {
                    // Features are applied before the menu load is dispatched. An error dispatches
                    // nothing, so no menu load follows from this call.
                    remoteConfigurationPersistence.applyFeatures(it.features)
                    dispatch(GetMenu)
                },
                { }
            )

        addDisposable(disposable)
    }

    private fun loadCookieBannerVisibility() {
        val isAbTestingEnabled = clubAbTestingManager.isAbTestingEnabled()
        val disposable = getHasSeenCookieBannerUseCase.execute()
            .subscribe(
                {
                    // The banner is shown only when it has not been seen and A/B testing was on
                    // when the method was called, and the menu load then waits in pendingAction.
                    // Every other outcome, errors included, loads the menu at once.
                    if (!it && isAbTestingEnabled) {
                        dispatch(ShowCookieBanner)
                        pendingAction = GetMenu
                    } else {
                        dispatch(GetMenu)
                    }
                },
                { dispatch(GetMenu) }
            )

        addDisposable(disposable)
    }

    private fun loadMenu() {
        val disposable = getMenuUseCase.execute()
            .subscribe(
                { result ->
                    val nonNullUser = userPersistence.getUser()
                    // First name and email fall back to empty strings, while customerId and
                    // blockAppOverlay pass through as stored.
                    val customerId = nonNullUser.customerId
                    val firstName = nonNullUser.firstName.orEmpty()
                    val email = nonNullUser.email.orEmpty()
                    val hideBanner = nonNullUser.blockAppOverlay
                    dispatch(UpdateMenu(result, customerId, firstName, email, hideBanner))

                    // At most one overlay flag is set per load, and double opt-in is checked
                    // first. Each flag is set when the user has that overlay and it is not yet
                    // marked shown.
                    if (!appPreferences.isDoubleOptInOverlayShown() && nonNullUser.hasDoubleOptInOverlay()) {
                        analytics.trackJoin()
                        appPreferences.setDoubleOptInOverlayShown(true)
                    } else if (!appPreferences.isDiscoveryOverlayShown() && nonNullUser.hasDiscoveryOverlay()) {
                        appPreferences.setDiscoveryOverlayShown(true)
                    }
                },
                {
                    // Failure still updates the menu, with an empty list and the constructor's
                    // defaults for the user fields.
                    dispatch(UpdateMenu(emptyList()))
                }
            )

        addDisposable(disposable)
    }

    private fun loadUserInfo(forceReload: Boolean) {
        val disposable = getUserInfoUseCase.execute()
            .subscribe(
                { result ->
                    dispatch(UpdateUser(result, forceReload))
                },
                {
                    dispatch(ShowError(it.unwrapError().localizedMessage))
                }
            )

        addDisposable(disposable)
    }

    private fun logout() {
        val disposable = logoutUseCase.execute()
            .subscribe(
                {
                    analytics.trackAppStart()
                    dispatch(LogoutSucceeded)
                },
                {
                    dispatch(ShowError(it.unwrapError().localizedMessage))
                }
            )

        addDisposable(disposable)
    }

    private fun handleUpdateInfo(type: Int, version: Int) {
        // Only type 2 is acted on. It proceeds when the last check is over a day old or the
        // version is newer than the stored one; for example, stored 5 with incoming 6 passes even
        // an hour after the last check.
        if (type == 2 && shouldCheckAppUpdate(version)) {
            // Saving the version and the time before dispatching turns a repeat of the same
            // version within a day into a no-op.
            appPreferences.setUpdateVersion(version)
            appPreferences.setLastUpdateCheck(System.currentTimeMillis())
            dispatch(StartAppUpdate)
        }
    }

    // 86400000 ms = one day
    private fun shouldCheckAppUpdate(version: Int) =
        (System.currentTimeMillis() - appPreferences.getLastUpdateCheck() > 86400000L || version > appPreferences.getUpdateVersion())

    private fun handleUpdatedUser(user: User, shouldNotify: Boolean) {
        // The user is saved first, so a later loadMenu reads this user from persistence.
        userPersistence.saveUser(user)

        // This mirrors loadMenu: a shown flag is cleared once the user no longer has that overlay,
        // again checking double opt-in first.
        if (appPreferences.isDoubleOptInOverlayShown() && !user.hasDoubleOptInOverlay()) {
            analytics.trackClick()
            appPreferences.setDoubleOptInOverlayShown(false)
        } else if (appPreferences.isDiscoveryOverlayShown() && !user.hasDiscoveryOverlay()) {
            appPreferences.setDiscoveryOverlayShown(false)
        }

        // NotifyProcessDeferredDeeplink is dispatched only when shouldNotify is true and the user
        // has neither overlay.
        if (shouldNotify && !user.hasDoubleOptInOverlay() && !user.hasDiscoveryOverlay()) {
            dispatch(NotifyProcessDeferredDeeplink)
        }
    }

    private fun clearRecentlyViewedProducts() {
        addDisposable(
            clearRecentlyViewedProductsUseCase.execute().subscribeAndForget()
        )
    }

    override fun handleAction(state: HomeViewState, action: HomeAction) {
        // Actions without a branch, such as UpdateMenu, ShowError or ShowCookieBanner, cause no
        // side effect here, and the state argument is not read.
        when {
            action is GetMenu -> loadMenu()
            action is Logout -> logout()
            action is GetConfiguration -> loadConfiguration()
            action is ProcessUpdateInfo -> handleUpdateInfo(action.type, action.version)
            action is ConfirmDoubleOptIn -> confirmDoubleOptIn(action.token)
            action is UpdateUser -> handleUpdatedUser(action.user, action.shouldNotify)
            action is GetUserInfo -> loadUserInfo(action.forceReload)
            action is GetCookieBanner -> loadCookieBannerVisibility()
            action is ClearRecentlyViewedProductOnLogout -> clearRecentlyViewedProducts()
        }
    }

    override fun createInitialState() = viewState

    override fun getReducer() = reducer

    /**
     * Dispatches the deferred action once and clears it, so further calls do nothing until the
     * cookie-banner path sets it again.
     */
    fun dispatchPendingAction() {
        pendingAction?.let {
            dispatch(it)
            pendingAction = null
        }
    }

    override fun loadUrl(url: String) {
        // Each loaded URL re-runs the cookie-banner check, but only while isCookieBannerVisible()
        // reports true.
        if (isCookieBannerVisible()) dispatch(GetCookieBanner)
    }
}
