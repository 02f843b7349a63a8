package appstart

import androidx.lifecycle.LiveData
import app.core.mvi.hasNonEmptyString
import app.core.mvi.singleOf
import app.deeplink4.DeeplinkRouteUseCase
import app.deeplink4.DeeplinkSpaceUseCase
import app.navigation5.AppStartReducer
import app.navigation5.AppStartViewState
import app.navigation5.NavigationAction
import app.navigation5.NavigationCommand
import eldaLio.AppTracker
import de.draveria.android.onedomain.locale.usecase.result.InitializeLanguageResult
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.base.ThrottledLiveEvent
import de.draveria.shared.domain.base.usecase.Optional
import de.draveria.shared.domain.locale.language.AppLanguage
import deeplink.DeeplinkToParse
import session.IncrementSessionCountUseCase
import startup2.ConfigureFeaturesUseCase
import startup2.StartupStateUseCase
import time.TimeProvider
import timber.log.Timber

class AppStartViewModel(
    private val reducer: AppStartReducer,
    timeProvider: TimeProvider,
    private val fetchAppConfigUseCase: ConfigureFeaturesUseCase,
    private val getAppStateUseCase: StartupStateUseCase,
    private val incrementSessionCountUseCase: IncrementSessionCountUseCase,
    private val processDeeplinkUseCase: DeeplinkSpaceUseCase,
    private val getAppStartNavigationEventUseCase: DeeplinkRouteUseCase,
    private val brazeEventsLogger: AppTracker,
) : ActionViewModel<AppStartViewState, NavigationAction>() {

    override fun createInitialState(): AppStartViewState = initialState
    override fun getReducer(): AppStartReducer = reducer

    private val initialState = AppStartViewState()

    /**
     * Navigation commands are throttled, using timeProvider as the clock.
     */
    private val mutableEvents =
        ThrottledLiveEvent<NavigationCommand>(timeProvider = timeProvider)
    val events: LiveData<NavigationCommand> = mutableEvents

    /**
     * The single always emits None, so NavigateBack is posted whenever this runs.
     */
    private fun initializeLanguage(isUserLoggedIn: Boolean) {
        addDisposable(
            singleOf(
                InitializeLanguageResult.None as InitializeLanguageResult
            )
                .subscribe({
                    if (it == InitializeLanguageResult.None) {
                        mutableEvents.value = NavigationCommand.NavigateBack
                    }
                }, { Timber.e(it) })
        )
    }

    private fun handleDeeplink(deeplinkUrl: String?, referrer: String?) {
        addDisposable(
            getAppStateUseCase
                .execute()
                .flatMap { appState ->
                    if (appState.selectedLanguage.value == AppLanguage.PT) {
                        singleOf(
                            appState to Optional(
                                NavigationCommand.NavigateToDragonfly(deeplinkUrl, referrer)
                            )
                        )
                    } else {
                        // Order: features configured, session counted, deeplink parsed, then
                        // navigation resolved, with the app state carried through each step.
                        fetchAppConfigUseCase.execute()
                            .toSingleDefault(appState)
                            .flatMap { appState ->
                                incrementSessionCountUseCase.execute()
                                    .toSingleDefault(appState)
                            }
                            .flatMap { state ->
                                val selectedLanguage = state.selectedLanguage.value
                                // Null or empty URLs become null, so no parsing is attempted for
                                // them.
                                val parsedDeeplinkUrl = deeplinkUrl.takeIf { it.hasNonEmptyString() }
                                // Logged whenever a language is selected, even when there is no
                                // deeplink.
                                selectedLanguage?.let { brazeEventsLogger.trackCookieBannerDismissed() }
                                // Parsing needs both a URL and a language; otherwise the
                                // navigation step receives a null deeplink.
                                if (parsedDeeplinkUrl != null && selectedLanguage != null) {
                                    processDeeplinkUseCase.execute(
                                        DeeplinkToParse(parsedDeeplinkUrl, selectedLanguage, referrer)
                                    )
                                        .map { deeplink -> state to deeplink }
                                } else {
                                    singleOf(state to null)
                                }
                            }
                            .flatMap { (userState, deeplink) ->
                                getAppStartNavigationEventUseCase.execute(userState to deeplink)
                                    .map { commandOption -> userState to commandOption }
                            }
                    }
                }
                .subscribe({ (userState, commandOption) ->
                    commandOption.value?.let { command ->
                        mutableEvents.value = command
                    } ?: run {
                        // When no command is resolved, fall back to language initialization.
                        initializeLanguage(userState.isUserLoggedIn)
                    }
                }, { Timber.e(it) })
        )
    }

    fun onDeeplink(deeplinkUrl: String?, referrer: String?) {
        // Goes through dispatch, so handleAction starts the deeplink flow.
        dispatch(NavigationAction.ProcessNavigation(deeplinkUrl, referrer))
    }

    /**
     * No-op, since this screen loads no URLs.
     */
    override fun loadUrl(url: String) {}

    override fun handleAction(state: AppStartViewState, action: NavigationAction) {
        when (action) {
            is NavigationAction.ProcessNavigation -> {
                handleDeeplink(action.deeplink, action.referrer)
            }
        }
    }
}
