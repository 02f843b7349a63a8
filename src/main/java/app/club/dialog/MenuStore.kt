/*
 * Runs the home screen as a store: handleAction receives each HomeAction, starts Rx work through
 * the injected use cases, and reports each result by dispatching a further action to the
 * reducer-backed HomeViewState. At startup, LoadCookieBannerState either dispatches ShowMenu at
 * once or parks it in pendingAction until flushPendingAction is called, and LoadConfiguration also
 * ends in ShowMenu. The overlay flags and tooltip counters on AppSettings are shared state:
 * loadMenuFromServer sets them and handleAuthenticatedUser clears them. For the space switcher
 * tooltip, DismissDeferredDeeplink records an impression, shows the tooltip and starts a timer
 * whose completion hides it. Every subscription is passed to addDisposable.
 */
package app.club.dialog

import abtesting.AbTestingManager
import analytics.club.AnalyticsTracker as SegmentAnalyticsTracker
import app.core.mvi.singleOf
import app.core.mvi.unwrapCompositeException
import app.main.action.CheckRvpTooltip
import app.main.action.ClearError
import app.main.action.ClearRecentlyViewedProducts
import app.main.action.ConfirmDoubleOptIn
import app.main.action.DeferredDeeplinkProcessed
import app.main.action.DismissAppStartMessageById
import app.main.action.DismissBlockingOverlay
import app.main.action.DismissDeferredDeeplink
import app.main.action.GetUserInfo
import app.main.action.HideShopTooltip as HideSpaceSwitcherTooltip
import app.main.action.HomeAction
import app.main.action.HomeReducer
import app.main.action.HomeViewState
import app.main.action.LoadConfiguration
import app.main.action.LoadCookieBannerState
import app.main.action.Logout
import app.main.action.LogoutSucceeded
import app.main.action.AppStartMessageLoaded as ShowAppStartMessage
import app.main.action.AppStartMessageLoadFailed as ShowAppStartMessageError
import app.main.action.CookieBannerShown as ShowCookieBanner
import app.main.action.ShowMenu
import app.main.action.UpdateUser as ShowNewUser
import app.main.action.ShopTooltipShown as ShowSpaceSwitcherTooltip
import app.main.action.ShowError as ShowUserDetailsError
import app.main.action.StartHideSpaceSwitcherTooltipTimer
import app.main.action.UpdateMenu
import app.menu2.MenuUseCase
import app.preferences3.AppSettings
import app.preferences3.SharedUserPersistence
import app.recentlyviewed3.ClearRecentlyViewedProductsUseCase
import app.recentlyviewed3.ObserveRvpTooltipUseCase
import app.tracking.AnalyticsTracker
import app.tracking.usecase.SyncConsentUseCase
import app.user.CurrentUserUseCase
import app.usecase.ConfigurationCompletableUseCase
import app.usecase.ConfigurationUseCase
import app.appstart.DismissAppStartMessageUseCase
import app.appstart.GetAppStartMessageUseCase
import de.draveria.domain.login.LogoutUseCase
import de.draveria.domain.entities.MenuItem
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.domain.base.exceptions.NoAppStartMessageError
import de.draveria.shared.domain.user.User
import de.draveria.shared.logError
import de.draveria.shared.subscribeLoggingErrors
import doubleoptin.ConfirmDoubleOptInUseCase
import app.space.usecase.ClearAppSpaceUseCase
import app.space.usecase.TimerUseCase
import app.space.usecase.TrialEligibilityUseCase

/**
 * [ActionViewModel] for the home screen: loads the menu, configuration, user info,
 * cookie banner state, app start messages and the space switcher tooltip.
 */
@Suppress("LongParameterList")
class MenuStore(
    private val reducer: HomeReducer,
    private val analytics: AnalyticsTracker,
    private val getMenuUseCase: MenuUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val getConfigurationUseCase: ConfigurationUseCase,
    private val saveFeaturesConfigurationUseCase: ConfigurationCompletableUseCase,
    private val confirmDoubleOptInUseCase: ConfirmDoubleOptInUseCase,
    private val getUserInfoUseCase: CurrentUserUseCase,
    private val userPersistence: SharedUserPersistence,
    private val sharedAppsDataPersistence: AppSettings,
    private val getHasSeenCookieBannerUseCase: SyncConsentUseCase,
    private val clearRecentlyViewedProductsUseCase: ClearRecentlyViewedProductsUseCase,
    private val getShouldShowRvpTooltipUseCase: ObserveRvpTooltipUseCase,
    private val clubAbTestingManager: AbTestingManager,
    private val getAppStartMessageUseCase: GetAppStartMessageUseCase,
    private val dismissAppStartMessageUseCase: DismissAppStartMessageUseCase,
    private val getShouldShowSpaceSwitcherTooltipUseCase: TrialEligibilityUseCase,
    private val setSpaceSwitcherTooltipImpressionUseCase: ClearAppSpaceUseCase,
    private val segmentAnalytics: SegmentAnalyticsTracker,
    private val getHideSpaceSwitcherTooltipTimerTimeoutUseCase: TimerUseCase,
) : ActionViewModel<HomeViewState, HomeAction>() {

    /**
     * Built once, so every call to createInitialState returns the same instance.
     */
    private val initialState = HomeViewState()

    // Action held back while the cookie banner is shown; dispatched by [flushPendingAction].
    private var pendingAction: HomeAction? = null

    override fun createInitialState(): HomeViewState = initialState

    override fun getReducer() = reducer

    /**
     * Dispatches the [pendingAction] stored when the cookie banner was shown, if any.
     */
    fun flushPendingAction() {
        // Does nothing when no action is pending. The field is cleared after the dispatch, so a
        // second call does not repeat the parked ShowMenu.
        pendingAction?.let {
            dispatch(it)
            pendingAction = null
        }
    }

    /**
     * The url argument is ignored. The startup chain is started only while isViewStateEmpty
     * reports true, so a later call on a populated screen does not reload the banner state or the
     * menu.
     */
    override fun loadUrl(url: String) {
        if (isViewStateEmpty()) {
            dispatch(LoadCookieBannerState)
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun handleAction(state: HomeViewState, action: HomeAction) {
        // Each listed action maps to exactly one side-effect method; several names differ from the
        // work done, for example ClearError runs recordAppStartCount and DismissDeferredDeeplink
        // runs checkSpaceSwitcherTooltip. The result actions this store dispatches, such as
        // UpdateMenu or LogoutSucceeded, fall into else and start no work here.
        when (action) {
            is ShowMenu -> loadMenuFromServer()
            is Logout -> logout()
            is LoadConfiguration -> loadConfiguration()
            is ConfirmDoubleOptIn -> confirmDoubleOptInToken(action.key)
            is ShowNewUser -> handleAuthenticatedUser(action.user, action.processDeferredDeeplinkAfter)
            is GetUserInfo -> loadUserInfoFromServer(action.processDeferredDeeplinkAfter)
            is LoadCookieBannerState -> loadCookieBannerState()
            is ClearRecentlyViewedProducts -> clearRecentlyViewedProducts()
            is CheckRvpTooltip -> checkRvpTooltipVisible()
            is ClearError -> recordAppStartCount()
            is DismissBlockingOverlay -> loadAppStartMessage()
            is DismissAppStartMessageById -> dismissAppStartMessageById(action.messageId)
            is DismissDeferredDeeplink -> checkSpaceSwitcherTooltip()
            is StartHideSpaceSwitcherTooltipTimer -> startHideSpaceSwitcherTimer()
            else -> Unit
        }
    }

    /**
     * Reads the stored user when the menu arrives, not when the request starts, so a user saved by
     * handleAuthenticatedUser in the meantime is the one used. If the request fails, UpdateMenu is
     * dispatched with an empty list.
     */
    private fun loadMenuFromServer() {
        addDisposable(
            getMenuUseCase.execute()
                .subscribe(
                    { menuItems ->
                        val user = userPersistence.getUser()
                        // Only a logged-out user loses entries: a menu of PROFILE, SETTINGS and
                        // LOGOUT becomes PROFILE and SETTINGS.
                        val items = if (user.isLoggedIn) menuItems
                        else menuItems.filter { it.type != MenuItem.Type.LOGOUT }
                        // A null firstName or email is sent as an empty string, so UpdateMenu
                        // never receives null for these two fields.
                        dispatch(
                            UpdateMenu(
                                menu = items,
                                userId = user.customerId,
                                firstName = user.firstName ?: "",
                                email = user.email ?: "",
                                blockAppOverlay = user.blockAppOverlay,
                            ),
                        )
                        // At most one flag is set per menu load, and the double opt-in check wins.
                        // Each flag is set once and stays set until handleAuthenticatedUser clears
                        // it for a user who no longer matches.
                        if (!sharedAppsDataPersistence.isDoiOverlayDisplayed &&
                            user.isDoubleOptIn()
                        ) {
                            analytics.trackGalleryClose()
                            sharedAppsDataPersistence.isDoiOverlayDisplayed = true
                        } else if (
                            !sharedAppsDataPersistence.isDiscoveryOverlayDisplayed &&
                            user.requiresDiscovery()
                        ) {
                            sharedAppsDataPersistence.isDiscoveryOverlayDisplayed = true
                        }
                    },
                    { _ -> dispatch(UpdateMenu(emptyList())) },
                ),
        )
    }

    private fun loadConfiguration() {
        addDisposable(
            getConfigurationUseCase.execute()
                .subscribe(
                    { configuration ->
                        // The menu is requested only after the save of the configuration has
                        // finished or failed. If the configuration fails to load, nothing is
                        // dispatched and the menu is not loaded from this path.
                        addDisposable(
                            saveFeaturesConfigurationUseCase.execute(configuration)
                                .subscribe(
                                    { dispatch(ShowMenu) },
                                    { error ->
                                        error.logError()
                                        dispatch(ShowMenu)
                                    },
                                ),
                        )
                    },
                    { _ -> },
                ),
        )
    }

    private fun loadCookieBannerState() {
        // The A/B flag is read when the action is handled, before the consent result arrives, and
        // that value is used in the callback.
        val abTestEnabled = clubAbTestingManager.isClubAbTestEnabled()
        addDisposable(
            getHasSeenCookieBannerUseCase.execute()
                .subscribe(
                    { hasSeenCookieBanner ->
                        if (!hasSeenCookieBanner && abTestEnabled) {
                            // The banner is shown instead of the menu. ShowMenu waits in
                            // pendingAction and is dispatched only when flushPendingAction is
                            // called.
                            dispatch(ShowCookieBanner)
                            pendingAction = ShowMenu
                        } else {
                            dispatch(ShowMenu)
                        }
                    },
                    { error ->
                        error.logError()
                        // If reading the consent state fails, the error is logged and the menu is
                        // shown without the banner.
                        dispatch(ShowMenu)
                    },
                ),
        )
    }

    private fun confirmDoubleOptInToken(key: String) {
        // One tracking call is made before the request, another on success and another on failure,
        // so each confirmation attempt is tracked twice.
        analytics.trackSearchClear()
        addDisposable(
            confirmDoubleOptInUseCase.execute(key)
                .subscribe(
                    { user ->
                        analytics.trackSignupOpened()
                        // No deferred-deeplink argument is passed here, so whatever default
                        // ShowNewUser defines applies.
                        dispatch(ShowNewUser(user))
                    },
                    { throwable ->
                        analytics.trackFilterApplied()
                        // The composite wrapper is removed first, so the shown text is the message
                        // of the underlying error. A Throwable's localizedMessage may be null.
                        dispatch(ShowUserDetailsError(throwable.unwrapCompositeException().localizedMessage))
                    },
                ),
        )
    }

    /**
     * The flag is carried through unchanged into ShowNewUser, which lets handleAuthenticatedUser
     * decide whether DeferredDeeplinkProcessed follows.
     */
    private fun loadUserInfoFromServer(processDeferredDeeplinkAfter: Boolean) {
        addDisposable(
            getUserInfoUseCase.execute()
                .subscribe(
                    { user -> dispatch(ShowNewUser(user, processDeferredDeeplinkAfter)) },
                    { throwable ->
                        dispatch(ShowUserDetailsError(throwable.unwrapCompositeException().localizedMessage))
                    },
                ),
        )
    }

    private fun handleAuthenticatedUser(user: User, processDeferredDeeplinkAfter: Boolean) {
        // The user is saved before the flags are checked, so a later loadMenuFromServer sees this
        // user.
        userPersistence.saveUser(user)
        // Reverses what loadMenuFromServer set: if the overlay flag is true but the user no longer
        // needs double opt-in, the flag goes back to false and a later menu load can set it again.
        // Only one of the two flags is cleared per call.
        if (sharedAppsDataPersistence.isDoiOverlayDisplayed && !user.isDoubleOptIn()) {
            analytics.trackSwipe()
            sharedAppsDataPersistence.isDoiOverlayDisplayed = false
        } else if (
            sharedAppsDataPersistence.isDiscoveryOverlayDisplayed &&
            !user.requiresDiscovery()
        ) {
            sharedAppsDataPersistence.isDiscoveryOverlayDisplayed = false
        }
        // The deferred deeplink is processed only when it was asked for and neither overlay
        // applies. For example, a user who still requires discovery gets nothing dispatched here.
        if (processDeferredDeeplinkAfter && !user.isDoubleOptIn() && !user.requiresDiscovery()) {
            dispatch(DeferredDeeplinkProcessed)
        }
    }

    private fun clearRecentlyViewedProducts() {
        // Errors are only logged; no state change is dispatched either way.
        addDisposable(clearRecentlyViewedProductsUseCase.execute().subscribeLoggingErrors())
    }

    private fun recordAppStartCount() {
        with(sharedAppsDataPersistence) {
            // Each call adds one to the seen count and stamps the current wall-clock time in
            // milliseconds, written straight to AppSettings.
            homeRvpTooltipSeenCount += 1
            rvpTooltipSeenTimestamp = System.currentTimeMillis()
        }
    }

    private fun loadAppStartMessage() {
        addDisposable(
            getAppStartMessageUseCase.execute()
                .subscribe(
                    { message -> dispatch(ShowAppStartMessage(message)) },
                    { error ->
                        dispatch(ShowAppStartMessageError(error))
                        // NoAppStartMessageError means there is no message to show. It is still
                        // dispatched to the state, but only other errors are logged.
                        if (error.unwrapCompositeException() !is NoAppStartMessageError) {
                            error.logError()
                        }
                    },
                ),
        )
    }

    private fun dismissAppStartMessageById(messageId: String) {
        addDisposable(dismissAppStartMessageUseCase.execute(messageId).subscribeLoggingErrors())
    }

    private fun checkSpaceSwitcherTooltip() {
        // The impression is recorded before the tooltip is shown.
        addDisposable(
            getShouldShowSpaceSwitcherTooltipUseCase.execute()
                .flatMap { show ->
                    if (show) {
                        // toSingleDefault turns the completed impression write into the value
                        // true, so the tooltip is shown only after the write succeeds. If the
                        // write fails, the error is logged and no tooltip appears.
                        setSpaceSwitcherTooltipImpressionUseCase.execute().toSingleDefault(show)
                    } else {
                        show.singleOf()
                    }
                }
                .subscribe(
                    { shouldShow ->
                        if (shouldShow) {
                            dispatch(ShowSpaceSwitcherTooltip)
                            // The hide timer starts only after the tooltip is shown;
                            // StartHideSpaceSwitcherTooltipTimer leads to
                            // startHideSpaceSwitcherTimer.
                            dispatch(StartHideSpaceSwitcherTooltipTimer)
                        }
                    },
                    { it.logError() },
                ),
        )
    }

    /**
     * Only a true value passes the filter and dispatches ClearError, which handleAction maps to
     * recordAppStartCount. A false value and any error do nothing.
     */
    private fun checkRvpTooltipVisible() {
        addDisposable(
            getShouldShowRvpTooltipUseCase.execute()
                .filter { it }
                .subscribe({ dispatch(ClearError) }, { _ -> }),
        )
    }

    private fun startHideSpaceSwitcherTimer() {
        // The timeout use case decides the delay. When it completes, hideSpaceSwitcherAfterTimeout
        // dispatches the hide action, and timer errors are only logged.
        addDisposable(
            getHideSpaceSwitcherTooltipTimerTimeoutUseCase.execute()
                .subscribe(::hideSpaceSwitcherAfterTimeout, { it.logError() }),
        )
    }

    private fun hideSpaceSwitcherAfterTimeout() {
        dispatch(HideSpaceSwitcherTooltip)
    }

    private fun logout() {
        // A failed logout is reported through the same error action as a failed user load,
        // unwrapped the same way.
        addDisposable(
            logoutUseCase.execute()
                .subscribe(
                    { onLogoutComplete() },
                    { throwable ->
                        dispatch(ShowUserDetailsError(throwable.unwrapCompositeException().localizedMessage))
                    },
                ),
        )
    }

    private fun onLogoutComplete() {
        // Analytics are tracked and the Segment session is ended before LogoutSucceeded is
        // dispatched, so both happen before the state sees the logout.
        analytics.trackLogoutEvent()
        segmentAnalytics.endSession()
        dispatch(LogoutSucceeded)
    }
}
