/*
 * Drives the country selection screen. load fetches the locale configuration and passes it to the
 * reducer as UpdateCountrySelectionConfiguration, while handleAction turns clicks into navigation
 * events or a stored language. A country with several languages opens the variant sheet, and one
 * with a single language dispatches SelectLanguage itself. Selecting a language writes its ISO
 * code to the settings and updates the locale before navigating, so code that reads the selected
 * code afterwards sees the new one. Navigation goes out through a throttled live event rather than
 * the view state.
 */
package country.viewmodel

import androidx.lifecycle.LiveData
import app.locale4.LocaleConfigUseCase
import app.preferences3.AppSettings
import country.selection.CountryNavigationAction
import country.selection.CountrySelectionAction
import country.selection.CountrySelectionReducer
import country.selection.CountrySelectionViewState
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.base.ThrottledLiveEvent
import de.draveria.shared.domain.locale.language.AppLanguage
import locale.LocaleManager
import startup2.ConfigureFeaturesUseCase
import time.TimeProvider
import timber.log.Timber

/**
 * Country and language selection: loads the countries with their languages, asks for the
 * language when a country offers several, stores the chosen language and leads on to the shop once
 * that language's configuration is loaded, or to Dragonfly for Portuguese (as the app start routes it).
 */
class CountryViewModel(
    private val reducer: CountrySelectionReducer,
    private val localeConfigUseCase: LocaleConfigUseCase,
    private val sharedAppsDataPersistence: AppSettings,
    private val localeManager: LocaleManager,
    timeProvider: TimeProvider,
    private val configureFeaturesUseCase: ConfigureFeaturesUseCase,
) : ActionViewModel<CountrySelectionViewState, CountrySelectionAction>() {

    private val navigationEvents = ThrottledLiveEvent<CountryNavigationAction>(timeProvider = timeProvider)

    override fun createInitialState(): CountrySelectionViewState = CountrySelectionViewState()

    override fun getReducer(): CountrySelectionReducer = reducer

    /**
     * The URL hook is a no-op here, and loading starts from load instead.
     */
    override fun loadUrl(url: String) {}

    fun navigationActions(): LiveData<CountryNavigationAction> = navigationEvents

    fun load() {
        // A failed fetch is only logged, so the state keeps whatever configuration it had.
        addDisposable(
            localeConfigUseCase.execute().subscribe(
                { dispatch(CountrySelectionAction.UpdateCountrySelectionConfiguration(it)) },
                { Timber.e(it) }
            )
        )
    }

    override fun handleAction(currentState: CountrySelectionViewState, action: CountrySelectionAction) {
        when (action) {
            is CountrySelectionAction.ProcessCountryClick ->
                if (action.languages.size > 1) {
                    navigationEvents.value = CountryNavigationAction.NavigateToLanguageVariantSelectionSheet(
                        action.country,
                        action.languages
                    )
                } else {
                    action.languages.firstOrNull()?.let { dispatch(CountrySelectionAction.SelectLanguage(it)) }
                }
            is CountrySelectionAction.SelectLanguage -> selectLanguage(action.language)
            else -> Unit
        }
    }

    private fun selectLanguage(language: AppLanguage) {
        // The code is stored before the locale update and navigation, so the shop or Dragonfly
        // start with the new country in the settings.
        sharedAppsDataPersistence.selectedLanguageCode = language.isoCode
        localeManager.updateLocale(language.isoCode)
        // Portuguese goes straight to Dragonfly without feature configuration. Every other
        // language waits for configureFeaturesUseCase, and if that fails the error is only logged
        // and no navigation follows.
        if (language == AppLanguage.PT) {
            navigationEvents.value = CountryNavigationAction.NavigateToDragonfly
        } else {
            addDisposable(
                configureFeaturesUseCase.execute().subscribe(
                    { navigationEvents.value = CountryNavigationAction.NavigateToShopHome },
                    { Timber.e(it) }
                )
            )
        }
    }
}
