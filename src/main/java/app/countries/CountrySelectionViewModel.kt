/*
 * Selection runs as a chain of actions through handleAction: SaveSelectedCountry calls
 * saveCountry, whose success dispatches SetupFenlaVel, which handleAction routes to setupFenlaVel,
 * whose success dispatches CountrySelectionSucceeded.
 */
package app.countries

import app.tracking.usecase.SetupFenlaVelUseCase
import com.callaria.android.domain.countries.Country
import de.draveria.shared.base.ActionViewModel
import startup2.ConfigureFeaturesUseCase

/**
 * Shop country selection: saves the chosen country (with the local environment flag), loads its
 * configuration, then sets up tracking for it and reports the country as selected. A failing step
 * shows its error.
 */
class CountrySelectionViewModel(
    private val selectCountryUseCase: SelectCountryUseCase,
    private val setupFenlaVelUseCase: SetupFenlaVelUseCase,
    private val configureFeaturesUseCase: ConfigureFeaturesUseCase,
) : ActionViewModel<CountrySelectionViewState, Action2>() {

    private val reducer = CountrySelectionReducer()

    override fun createInitialState(): CountrySelectionViewState = CountrySelectionViewState()

    override fun getReducer(): CountrySelectionReducer = reducer

    /**
     * This screen loads no URL, so the call is ignored.
     */
    override fun loadUrl(url: String) {}

    /**
     * Actions other than these two, such as ShowError and CountrySelectionSucceeded, start no work
     * here.
     */
    override fun handleAction(currentState: CountrySelectionViewState, action: Action2) {
        when (action) {
            is SaveSelectedCountry -> saveCountry(action.country, action.isLocalEnvironmentEnabled)
            is SetupFenlaVel -> setupFenlaVel(action.country)
            else -> Unit
        }
    }

    private fun saveCountry(country: Country, isLocalEnvironmentEnabled: Boolean) {
        // andThen starts configureFeaturesUseCase only after the selection completes; a failure in
        // either skips SetupFenlaVel and dispatches ShowError with the throwable's message, which
        // can be null.
        addDisposable(
            selectCountryUseCase.execute(country to isLocalEnvironmentEnabled)
                .andThen(configureFeaturesUseCase.execute()).subscribe(
                { dispatch(SetupFenlaVel(country)) },
                { dispatch(ShowError(it.message)) }
            )
        )
    }

    private fun setupFenlaVel(country: Country) {
        addDisposable(
            setupFenlaVelUseCase.execute().subscribe(
                { dispatch(CountrySelectionSucceeded(country)) },
                { dispatch(ShowError(it.message)) }
            )
        )
    }
}
