/*
 * MVI view model for the home screen: handleAction turns each incoming action into an Rx
 * subscription registered with addDisposable, and results go back either as further dispatched
 * actions for the reducer or as values on event fields exposed as LiveData. The deeplink path
 * checks cookie-banner consent before emitting a deeplink and referrer pair. The switcher tooltip
 * runs as a chain: Reset records an impression and shows it, then dispatches Refresh, which starts
 * a timer that hides it. Dismissed loads an app start message, and opening the club space decides
 * whether the bottom bar animates.
 */
package app.home2

import app.bottomnav.BottomNavAction
import app.bottomnav.BottomNavComponent
import analytics.club.AnalyticsTracker
import analytics.club.ShopAnalyticsEvent
import androidx.lifecycle.LiveData
import app.core.mvi.singleOf
import app.core.mvi.unwrapCompositeException
import app.menu.GetMenuItemsUseCase
import app.space.usecase.ClearAppSpaceUseCase
import app.space.usecase.IsSessionNewerUseCase
import app.space.usecase.TimerUseCase
import app.space.usecase.TrialEligibilityUseCase
import app.space.usecase.UpdateAppSpaceUseCase
import app.tracking.usecase.SyncConsentUseCase
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.base.SingleLiveEvent
import de.draveria.shared.domain.analytics.segment.ShopScreenType
import de.draveria.shared.domain.base.exceptions.NoAppStartMessageError
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.logError
import de.draveria.shared.subscribeLoggingErrors
import main.mvi.AppStartMessageAction
import main.mvi.AppStartMessageFailure
import main.mvi.BottomNavigationItemClicked
import main.mvi.ClubSpaceNavigation
import main.mvi.ClubSpaceStatus
import main.mvi.Dismissed
import main.mvi.DismissAppStartMessage
import main.mvi.GetCookieBanner
import main.mvi.HideClubSalesTooltip
import main.mvi.MainAction
import main.mvi.MainReducer
import main.mvi.MainViewState
import main.mvi.Refresh
import main.mvi.Reset
import main.mvi.ShowClubSalesTooltip
import main.mvi.ShowCookieBanner
import app.appstart.DismissAppStartMessageUseCase
import app.appstart.GetAppStartMessageUseCase
import timber.log.Timber

class HomeViewModel(
    private val reducer: MainReducer,
    private val getHasSeenCookieBannerUseCase: SyncConsentUseCase,
    private val segmentAnalytics: AnalyticsTracker,
    private val initBottomNavUseCase: GetMenuItemsUseCase,
    private val getAppStartMessageUseCase: GetAppStartMessageUseCase,
    private val dismissAppStartMessageUseCase: DismissAppStartMessageUseCase,
    private val getShouldShowSpaceSwitcherTooltipUseCase: TrialEligibilityUseCase,
    private val setSpaceSwitcherTooltipImpressionUseCase: ClearAppSpaceUseCase,
    private val getHideSpaceSwitcherTooltipTimerTimeoutUseCase: TimerUseCase,
    private val getShouldAnimateBottomBarUseCase: IsSessionNewerUseCase,
    private val setShouldAnimateBottomBarUseCase: UpdateAppSpaceUseCase
) : ActionViewModel<MainViewState, MainAction>() {

    override fun createInitialState(): MainViewState = MainViewState()
    /**
     * Each SingleLiveEvent is also kept as plain LiveData, whose setValue is protected, so the
     * getters hand observers a read-only view.
     */
    private val navigationActionEvent = SingleLiveEvent<BottomNavAction>()
    private val navigationActionLiveData: LiveData<BottomNavAction> = navigationActionEvent
    private val switcherPairEvent = SingleLiveEvent<Pair<String?, String?>>()
    private val switcherPairLiveData: LiveData<Pair<String?, String?>> = switcherPairEvent
    private val bottomNavComponentsEvent = SingleLiveEvent<List<BottomNavComponent>>()
    private val bottomNavComponentsLiveData: LiveData<List<BottomNavComponent>> = bottomNavComponentsEvent
    private val switcherTooltipEvent = SingleLiveEvent<ClubSpaceNavigation>()
    private val switcherTooltipLiveData: LiveData<ClubSpaceNavigation> = switcherTooltipEvent

    fun getNavigationAction(): LiveData<BottomNavAction> = navigationActionLiveData

    /**
     * Pushes the action straight to observers of getNavigationAction; it is neither tracked nor
     * reduced here.
     */
    fun onNavigationAction(action: BottomNavAction) {
        navigationActionEvent.value = action
    }

    fun getBottomNavComponents(): LiveData<List<BottomNavComponent>> = bottomNavComponentsLiveData

    fun getSwitcherTooltipState(): LiveData<ClubSpaceNavigation> = switcherTooltipLiveData

    fun getSwitcherPair(): LiveData<Pair<String?, String?>> = switcherPairLiveData

    override fun getReducer(): MainReducer = reducer

    /**
     * On success the component list goes to bottomNavComponentsEvent; on failure only a log line
     * is written and nothing is emitted.
     */
    fun loadBottomNavComponents() {
        addDisposable(
            initBottomNavUseCase.execute()
                .subscribe(bottomNavComponentsEvent::setValue) {
                    Timber.e("initBottomNavigationComponent - error: ${it.unwrapCompositeException()}")
                }
        )
    }

    /**
     * Acts only while isViewStateEmpty() is true, so a deeplink arriving after state exists is
     * dropped here; handleDeeplink skips this check.
     */
    fun onDeeplink(deeplinkUrl: String?, referrer: String?) {
        if (isViewStateEmpty()) {
            dispatch(GetCookieBanner(deeplinkUrl, referrer))
        }
    }

    /**
     * Unlisted action types fall through to Unit and start nothing here.
     */
    override fun handleAction(state: MainViewState, action: MainAction) {
        when (action) {
            is GetCookieBanner -> { handleCookieBannerCheck(action.deeplinkUrl, action.referrer) }
            is BottomNavigationItemClicked -> trackNavigation(action.navigationAction, action.currentScreenType)
            is Dismissed -> fetchAppStartMessage()
            is DismissAppStartMessage -> dismissAppStartMessage(action.messageId)
            is Reset -> observeSwitcherTooltip()
            is Refresh -> startTooltipHideTimer()
            else -> Unit
        }
    }

    /**
     * Dispatches nothing on either outcome; the subscription is registered with addDisposable like
     * the others.
     */
    private fun dismissAppStartMessage(messageId: String) {
        addDisposable(dismissAppStartMessageUseCase.execute(messageId).subscribeLoggingErrors())
    }

    private fun fetchAppStartMessage() {
        addDisposable(
            getAppStartMessageUseCase.execute()
                .subscribe({ message ->
                    dispatch(AppStartMessageAction(message))
                }, { error ->
                    dispatch(AppStartMessageFailure(error))
                    // A failure action is dispatched every time, but NoAppStartMessageError,
                    // checked after unwrapping a composite, marks the no-message case and is not
                    // logged.
                    if (error.unwrapCompositeException() !is NoAppStartMessageError) {
                        error.logError()
                    }
                })
        )
    }

    private fun handleCookieBannerCheck(deeplinkUrl: String?, referrer: String?) {
        addDisposable(
            getHasSeenCookieBannerUseCase.execute()
                .subscribe({ hasSeenCookieBanner ->
                    if (!hasSeenCookieBanner) {
                        // Banner not yet seen: the reducer shows it carrying only the deeplink,
                        // and no pair is emitted, so the referrer goes no further here.
                        dispatch(ShowCookieBanner(deeplinkUrl))
                    } else {
                        switcherPairEvent.value = deeplinkUrl to referrer
                    }
                }, {
                    // If the consent check fails, behave as if the banner was seen and emit the
                    // pair anyway.
                    switcherPairEvent.value = deeplinkUrl to referrer
                })
        )
    }

    private fun trackNavigation(navigationAction: BottomNavAction, currentScreenType: ShopScreenType) {
        // Maps the clicked action to a fixed screen name, for example SearchEvent gives "Search"
        // and WishlistCloseEvents gives "Cart"; any other action type returns without tracking.
        val screenName = when (navigationAction) {
            is BottomNavAction.LoadingEvent -> "Home Screen"
            is BottomNavAction.SearchEvent -> "Search"
            is BottomNavAction.WishlistEvent -> "Wishlist"
            is BottomNavAction.WishlistCloseEvents -> "Cart"
            is BottomNavAction.BottomNavIconType -> "My Account"
            else -> return
        }
        segmentAnalytics.track(ShopAnalyticsEvent.BottomNavigationClick(screenName, currentScreenType))
    }

    fun onTooltipAction(action: ClubSpaceStatus) {
        // Only ClubSpaceOpened triggers the bottom bar check; other statuses are ignored.
        if (action == ClubSpaceStatus.ClubSpaceOpened) {
            observeBottomBarAnimation()
        }
    }

    private fun observeSwitcherTooltip() {
        addDisposable(
            getShouldShowSpaceSwitcherTooltipUseCase.execute()
                .flatMap { showTooltip ->
                    if (showTooltip) {
                        // When the tooltip should show, its impression is recorded first;
                        // toSingleDefault then emits true once that completes, and an impression
                        // failure skips the tooltip and is logged.
                        setSpaceSwitcherTooltipImpressionUseCase.execute()
                            .toSingleDefault(showTooltip)
                    } else {
                        showTooltip.singleOf()
                    }
                }
                .subscribe({ showSwitcherTooltip ->
                    if (showSwitcherTooltip) {
                        // handleAction handles Refresh by starting the hide timer, so each tooltip
                        // shown here gets a timer that hides it when it completes.
                        dispatch(ShowClubSalesTooltip)
                        dispatch(Refresh)
                    }
                }, Throwable::logError)
        )
    }

    private fun observeBottomBarAnimation() {
        addDisposable(
            getShouldAnimateBottomBarUseCase.execute(AppSpace.SHOP)
                .subscribe({ shouldAnimateBottomBar ->
                    if (shouldAnimateBottomBar) {
                        // The stored flag is updated only when animation is due, and its result is
                        // not awaited before the navigation event below.
                        setShouldAnimateBottomBarUseCase.execute(AppSpace.SHOP)
                            .subscribeLoggingErrors()
                    }
                    // Emitted whether or not animation is due, carrying the flag; on error nothing
                    // is emitted, so observers get no navigation.
                    switcherTooltipEvent.setValue(
                        ClubSpaceNavigation.NavigateToClubSpace(shouldAnimateBottomBar)
                    )
                }, {
                    // errors are ignored
                })
        )
    }

    /**
     * When the timer completes the tooltip is hidden; a timer error is logged and leaves it shown.
     */
    private fun startTooltipHideTimer() {
        addDisposable(
            getHideSpaceSwitcherTooltipTimerTimeoutUseCase.execute()
                .subscribe(::hideSwitcherTooltip, Throwable::logError)
        )
    }

    private fun hideSwitcherTooltip() {
        dispatch(HideClubSalesTooltip)
    }

    override fun loadUrl(url: String) {
    }

    /**
     * Runs the cookie check directly, unlike onDeeplink, even when view state already exists.
     */
    fun handleDeeplink(deeplinkUrl: String, referrer: String?) = handleCookieBannerCheck(deeplinkUrl, referrer)
}
