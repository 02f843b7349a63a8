/*
 * Immutable screen state; the defaults mean no configuration loaded yet and not loading.
 */
package country.selection

import app.core.mvi.ViewState
import countryselection2.CountrySelectionConfiguration

data class CountrySelectionViewState(
    val countriesConfiguration: CountrySelectionConfiguration? = null,
    val isLoading: Boolean = false
) : ViewState
