/*
 * Runs country selection as a chain of dispatched actions handled in handleAction. On initial
 * load, GetCountries fetches the list and dispatches UpdateCountries. ChangeCountry switches the
 * shop and, on success, stores the code, clears the API interface and dispatches GetConfiguration.
 * Loading the configuration applies its features and then runs the cookie and tracking steps in
 * sequence. The chain ends with ChangeCountrySucceeded or ChangeCountryFailed. Each subscription
 * is passed to addDisposable.
 */
package de.draveria.android.countries

import de.draveria.android.data.persistence.RemoteConfigurationPersistence
import de.draveria.android.data.persistence.SettingsPersistence
import de.draveria.android.data.retrofit.ApiClient
import de.draveria.domain.configuration.GetConfigurationUseCase
import de.draveria.domain.countries.ChangeCountry
import de.draveria.domain.countries.ChangeCountryFailed
import de.draveria.domain.countries.ChangeCountrySucceeded
import de.draveria.domain.countries.ChangeCountryUseCase
import de.draveria.domain.countries.CountrySelectionAction
import de.draveria.domain.countries.CountrySelectionReducer
import de.draveria.domain.countries.CountrySelectionViewState
import de.draveria.domain.countries.GetConfiguration
import de.draveria.domain.countries.GetCountries
import de.draveria.domain.countries.GetCountriesUseCase
import de.draveria.domain.countries.UpdateCountries
import de.draveria.domain.entities.configuration.Configuration
import de.draveria.domain.recentlyviewed.ClearRecentlyViewedProductsUseCase
import de.draveria.domain.tracking.SetupClubFenlaVelUseCase
import de.draveria.shared.base.ActionViewModel as DispatcherViewModel
import app.braze.SetBrazeCountryUseCase
import de.draveria.shared.domain.tracking.SaveFenlaVelSettingsUseCase
import de.draveria.shared.domain.tracking.SetCookieBannerSeenUseCase
import de.draveria.shared.subscribeLoggingErrors as toDisposable

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class CountrySelectionViewModel(
    private val getCountriesUseCase: GetCountriesUseCase,
    private val changeShopUseCase: ChangeCountryUseCase,
    private val settingsPersistence: SettingsPersistence,
    private val getConfigurationUseCase: GetConfigurationUseCase,
    private val remoteConfigurationPersistence: RemoteConfigurationPersistence,
    private val apiClient: ApiClient,
    private val saveFenlaVelSettingsUseCase: SaveFenlaVelSettingsUseCase,
    private val setupFenlaVelUseCase: SetupClubFenlaVelUseCase,
    private val setBrazeCountryUseCase: SetBrazeCountryUseCase,
    private val setCookieBannerSeenUseCase: SetCookieBannerSeenUseCase,
    private val clearRecentlyViewedProductsUseCase: ClearRecentlyViewedProductsUseCase
) : DispatcherViewModel<CountrySelectionViewState, CountrySelectionAction>() {
    /**
     * Created once per instance, so createInitialState returns the same object on every call.
     */
    private val viewState = CountrySelectionViewState()
    private val reducer = CountrySelectionReducer()
    override fun createInitialState() = viewState
    override fun getReducer() = reducer

    private fun applyCookieBannerSettings(configuration: Configuration) {
        // Steps run in order through andThen, and a failing step skips the rest and dispatches
        // ChangeCountryFailed. The flag is the negation of isCookieBannerEnabled, so an enabled
        // banner saves false.
        val disposable = saveFenlaVelSettingsUseCase.execute(!configuration.features.isCookieBannerEnabled)
            .andThen(setCookieBannerSeenUseCase.execute(false))
            .andThen(setupFenlaVelUseCase.setUp())
            .andThen(clearRecentlyViewedProductsUseCase.execute())
            .subscribe(
                Action { dispatch(ChangeCountrySucceeded) },
                Consumer { dispatch(ChangeCountryFailed) }
            )
        addDisposable(disposable)
    }

    private fun loadConfiguration() {
        val disposable = getConfigurationUseCase.execute().subscribe(
            Consumer { configuration ->
                remoteConfigurationPersistence.applyFeatures(configuration.features)
                // Features are applied before the settings chain starts, so they stay applied even
                // if that chain later fails.
                applyCookieBannerSettings(configuration)
            },
            Consumer { dispatch(ChangeCountryFailed) }
        )
        addDisposable(disposable)
    }

    private fun getCountries() {
        // Errors are swallowed: a failed fetch dispatches nothing and leaves the state unchanged.
        val disposable = getCountriesUseCase.execute().subscribe(
            Consumer { dispatch(UpdateCountries(it)) },
            Consumer { }
        )
        addDisposable(disposable)
    }

    private fun setBrazeCountry() {
        // Subscribed through subscribeLoggingErrors; its result dispatches no action.
        addDisposable(setBrazeCountryUseCase.execute().toDisposable())
    }

    private fun changeCountry(country: String) {
        val disposable = changeShopUseCase.execute(country).subscribe(
            Action {
                // Runs only if the shop change completes, and stores the country before the Braze
                // country is set.
                persistCountry(country)
                setBrazeCountry()
            },
            Consumer { dispatch(ChangeCountryFailed) }
        )
        addDisposable(disposable)
    }

    /**
     * Stores the shop before clearing the API interface and dispatching GetConfiguration, so the
     * configuration load follows the new selection.
     */
    private fun persistCountry(countryCode: String) {
        settingsPersistence.setSelectedShop(countryCode)
        apiClient.clearApiInterface()
        dispatch(GetConfiguration)
    }

    /**
     * Only these three actions start work here; any other action, such as UpdateCountries, causes
     * no side effect in this method.
     */
    override fun handleAction(state: CountrySelectionViewState, action: CountrySelectionAction) {
        if (action is GetCountries) {
            getCountries()
        } else if (action is ChangeCountry) {
            changeCountry(action.locale)
        } else if (action is GetConfiguration) {
            loadConfiguration()
        }
    }

    /**
     * The url is ignored, and countries are fetched only on the initial load, so later calls do
     * not refetch.
     */
    override fun loadUrl(url: String) {
        if (isInitialLoad()) {
            dispatch(GetCountries)
        }
    }
}
