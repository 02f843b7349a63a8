/*
 * Splash view model that, on the first URL load, resolves the selected country, loads
 * configuration and menu items for a found country, then dispatches either selected or deselected.
 * A dispatched CountrySelected then starts tracking and Braze setup. SplashReducer computes the
 * states, while handleAction runs side effects for dispatched actions. Each subscription is
 * registered through addDisposable.
 */
package home

import app.analytics2.AnalyticsTracker
import app.braze.SetBrazeCountryUseCase
import app.countries.CountryModel
import app.countries.GetCountriesUseCase
import logging.Logger
import app.menu.GetMenuItemsUseCase
import app.tracking.usecase.SetupFenlaVelUseCase
import configuration.LoadConfigurationUseCase
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.subscribeLoggingErrors as subscribeSilently
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import splash.CountryDeselected
import splash.CountryReset
import splash.CountrySelected
import splash.SplashAction
import splash.SplashReducer
import splash.SplashState

class MainViewModel2 constructor(
    override val reducer: SplashReducer,
    private val getSelectedCountryUseCase: GetCountriesUseCase,
    private val setupFenlaVelUseCase: SetupFenlaVelUseCase,
    private val setBrazeCountryUseCase: SetBrazeCountryUseCase,
    private val fetchInitialConfigurationUseCase: LoadConfigurationUseCase,
    private val analytics: AnalyticsTracker,
    private val initBottomNavUseCase: GetMenuItemsUseCase
) : ActionViewModel<SplashState, SplashAction>() {

    /**
     * Kept in a field so that createInitialState returns the same instance on every call.
     */
    private val initialState = SplashState()

    override fun createInitialState(): SplashState = initialState

    /**
     * Logs failures of the country chain; no action is dispatched on error, so the state stays
     * unchanged.
     */
    private object SelectedCountryErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Logger.error("Get selected country error - $it ")
        }
    }

    override fun handleAction(state: SplashState, action: SplashAction) {
        when (action) {
            is CountryReset -> loadSelectedCountry()
            is CountrySelected -> initTrackingAndBraze()
            else -> { /* No Implementation. */
            }
        }
    }

    override fun loadUrl(url: String) {
        // Dispatches a reset only when isViewStateEmpty is true, and handleAction then loads the
        // country.
        if (isViewStateEmpty()) {
            dispatch(CountryReset)
        }
    }

    private fun loadSelectedCountry() {
        // Configuration loads only for a found country; toSingleDefault passes the model on once
        // loading completes, so a failed load ends in the error logger.
        getSelectedCountryUseCase.execute()
            .flatMap { countryModel ->
                if (countryModel is CountryModel.Found) fetchInitialConfigurationUseCase.execute()
                    .toSingleDefault(countryModel)
                else Completable.complete().toSingleDefault(countryModel)
            }
            .flatMap { countryModel ->
                if (countryModel is CountryModel.Found) {
                    // CountryResultMapper replaces the menu list with the found country again.
                    initBottomNavUseCase.execute()
                        .flatMap(CountryResultMapper(countryModel))
                } else {
                    Single.just(countryModel)
                }
            }
            .subscribe(
                { countryModel ->
                    when {
                        // Models that are neither Empty nor Found dispatch nothing.
                        countryModel == CountryModel.Empty -> dispatch(CountryDeselected)
                        countryModel is CountryModel.Found -> {
                            analytics.trackUserProperty("country", countryModel.country)
                            dispatch(CountrySelected(countryModel.country))
                        }
                    }
                },
                SelectedCountryErrorLogger
            ).addDisposable()
    }

    private fun initTrackingAndBraze() {
        // The two setups run independently through subscribeLoggingErrors, and neither dispatches
        // a result.
        setupFenlaVelUseCase.execute().subscribeSilently().addDisposable()
        setBrazeCountryUseCase.execute().subscribeSilently().addDisposable()
    }
}
