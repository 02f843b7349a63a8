/*
 * Drives the country selection screen by turning dispatched actions into use-case calls, whose
 * results come back as further actions. A country change runs in stages. First the shop is
 * changed. Then the code is persisted and LoadCountriesAction is dispatched, which loads and
 * applies the configuration. The change ends in ChangeCountrySucceededAction or
 * ChangeCountryFailedAction. Toggling auto-translation runs a separate chain that reports through
 * the translation download actions. Every subscription is registered with addDisposable so the
 * base class holds it.
 */
package app.countries3

import analytics4.ResetAnalyticsUseCase
import app.braze.SetBrazeCountryUseCase
import app.config.Configuration
import app.country.ChangeCountryAction
import country.ChangeCountryFailedAction
import country.ChangeCountrySucceededAction
import country.ChangeCountryUseCase
import country.CountryAction
import country.CountryChangeTranslationUseCase
import country.CountrySelectionReducer
import country.CountrySelectionViewState
import country.GetCountriesUseCase
import country.GetCountryCodeUseCase
import country.LoadCountriesAction
import country.SetAutoTranslationStatusAction
import country.StartCountryChangeAction
import country.TranslationDownloadCompletedAction
import country.TranslationDownloadFailedAction
import country.UpdateCountriesAction
import app.preferences3.AppSettings
import app.recentlyviewed3.ClearRecentlyViewedProductsUseCase
import app.shop.ShopApiProvider
import app.tracking.usecase.SetSeenUseCase
import app.tracking.usecase.SetTrackingAllowedUseCase
import app.tracking.usecase.SetupFenlaVelUseCase
import app.usecase.ConfigurationCompletableUseCase
import app.usecase.ConfigurationUseCase
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.subscribeLoggingErrors as toDisposable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

class CountriesViewModel(

    private val getCountriesUseCase: GetCountriesUseCase,
    private val changeShopUseCase: ChangeCountryUseCase,
    private val getConfigurationUseCase: ConfigurationUseCase,
    private val saveFeaturesConfigurationUseCase: ConfigurationCompletableUseCase,
    private val apiClient: ShopApiProvider,
    private val saveFenlaVelSettingsUseCase: SetTrackingAllowedUseCase,
    private val setupFenlaVelUseCase: SetupFenlaVelUseCase,
    private val setBrazeCountryUseCase: SetBrazeCountryUseCase,
    private val setCookieBannerSeenUseCase: SetSeenUseCase,
    private val clearRecentlyViewedProductsUseCase: ClearRecentlyViewedProductsUseCase,
    private val getSelectedCountryUseCase: GetCountryCodeUseCase,
    private val refreshCountryLocaleUseCase: CountryChangeTranslationUseCase,
    private val segmentInitCountryChangeUseCase: ResetAnalyticsUseCase,
    private val sharedAppsDataPersistence: AppSettings,

    ) : ActionViewModel<CountrySelectionViewState, CountryAction>() {

    /**
     * Kept in fields so createInitialState and getReducer return the same instances on every call.
     */
    private val initialState = CountrySelectionViewState()
    private val initialEffects = CountrySelectionReducer()

    /**
     * Persisting, Braze and Segment setup run only after the shop change succeeds. On error none
     * of them run and ChangeCountryFailedAction is dispatched instead.
     */
    private fun changeCountry(newCountry: String) {
        addDisposable(changeShopUseCase.execute(newCountry)
            .subscribe(
                {
                    persistCountry(newCountry)
                    initBrazeCountry()
                    initSegmentCountry()
                },
                { dispatch(ChangeCountryFailedAction) }
            ))
    }

    /**
     * The code is stored via setSelectedLanguageCode and the API client is reset before
     * LoadCountriesAction is dispatched. handleAction maps that action to loadConfiguration, not
     * to loading the country list.
     */
    private fun persistCountry(countryCode: String) {
        sharedAppsDataPersistence.setSelectedLanguageCode(countryCode)
        apiClient.reset()
        dispatch(LoadCountriesAction)
    }

    /**
     * Runs four completables strictly in order. Tracking allowed is saved as the inverse of
     * isTrackingConsentRequired, so a configuration requiring consent (true) stores false. The
     * cookie banner seen flag is reset to false. Any failure stops the chain and dispatches
     * ChangeCountryFailedAction.
     */
    private fun applyConfiguration(configuration: Configuration) {
        addDisposable(
            saveFenlaVelSettingsUseCase
                .execute(!configuration.features.isTrackingConsentRequired)
                .andThen(setCookieBannerSeenUseCase.execute(false))
                .andThen(setupFenlaVelUseCase.execute())
                .andThen(clearRecentlyViewedProductsUseCase.execute())
                .subscribe(
                    { dispatch(ChangeCountrySucceededAction) },
                    { dispatch(ChangeCountryFailedAction) }
                )
        )
    }

    /**
     * Saving the feature configuration is subscribed on its own and only logs errors.
     * applyConfiguration therefore starts without waiting for it, and a failed save does not mark
     * the change as failed.
     */
    private fun loadConfiguration() {
        addDisposable(
            getConfigurationUseCase.execute()
                .subscribe(
                    { config ->
                        addDisposable(saveFeaturesConfigurationUseCase.execute(config).toDisposable())
                        applyConfiguration(config)
                    },
                    { dispatch(ChangeCountryFailedAction)}
                )
        )
    }

    /**
     * Errors are only logged through CountriesErrorLogger, and no failure action is dispatched.
     */
    private fun loadCountries() {
        addDisposable(getCountriesUseCase.execute()
            .subscribe({ dispatch(UpdateCountriesAction(it)) }, CountriesErrorLogger))
    }

    private fun initSegmentCountry() {
        addDisposable(segmentInitCountryChangeUseCase.execute().toDisposable())
    }

    /**
     * The auto-translate flag is written synchronously before the chain starts, so it stays set
     * even if the locale refresh fails. The selected country code feeds
     * refreshCountryLocaleUseCase, and recently viewed products are cleared afterwards. The
     * outcome is reported as TranslationDownloadCompletedAction or
     * TranslationDownloadFailedAction.
     */
    private fun setFenlaVelEnabled(enabled: Boolean) {
        sharedAppsDataPersistence.setAutoTranslate(enabled)
        val disposable = getSelectedCountryUseCase.execute()
            .flatMapCompletable(refreshCountryLocaleUseCase::execute)
            // deferred so the clear only starts once the locale refresh has completed
            .andThen(Completable.defer { clearRecentlyViewedProductsUseCase.execute() })
            .subscribe(
                { dispatch(TranslationDownloadCompletedAction) },
                { dispatch(TranslationDownloadFailedAction) }
            )

        addDisposable(disposable)
    }

    private fun initBrazeCountry() {
        addDisposable(setBrazeCountryUseCase.execute().toDisposable())
    }

    /**
     * Stateless singleton used as the error consumer for loadCountries.
     */
    private object CountriesErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) =
            logError(it)

        fun logError(it: Throwable) {
            Logger.e(it, "getCountriesUseCase - onError: $it")
        }
    }

    /**
     * Maps four action types to one side effect each. Any other CountryAction, such as
     * UpdateCountriesAction or the success and failure actions, triggers nothing here.
     */
    override fun handleAction(currentState: CountrySelectionViewState, action: CountryAction) {
        if (action is StartCountryChangeAction) {
            loadCountries()
        } else if (action is ChangeCountryAction) {
            changeCountry(action.countryCode)
        } else if (action is LoadCountriesAction) {
            loadConfiguration()
        } else if (action is SetAutoTranslationStatusAction) {
            setFenlaVelEnabled(action.isEnabled)
        }
    }

    override fun createInitialState(): CountrySelectionViewState {
        return initialState
    }


    override fun getReducer(): CountrySelectionReducer {
        return initialEffects
    }

    /**
     * The url argument is not used. The country list is requested only while the view state is
     * empty, so calls made after it has loaded do nothing.
     */
    override fun loadUrl(url: String) {
        if (isViewStateEmpty()) {
            dispatch(StartCountryChangeAction)
        }
    }
}
