/*
 * Closed set of inputs for the country selection screen. The reducer below reacts only to
 * configuration updates and language selection. Any other action keeps the configuration and
 * clears loading.
 */
package country.selection

import countryselection2.CountrySelectionConfiguration
import de.draveria.shared.domain.locale.country.AppCountry
import de.draveria.shared.domain.locale.country.DebugAppEnvironment
import de.draveria.shared.domain.locale.language.AppLanguage

sealed class CountrySelectionAction {

    data class UpdateCountrySelectionConfiguration(
        val countriesConfiguration: CountrySelectionConfiguration
    ) : CountrySelectionAction()

    data class ProcessCountryClick(
        val country: AppCountry,
        val languages: List<AppLanguage>
    ) : CountrySelectionAction()

    /**
     * The reducer turns this into a state with isLoading true, and the next action of any other
     * kind sets it back to false.
     */
    data class SelectLanguage(
        val language: AppLanguage
    ) : CountrySelectionAction()

    object Dismiss :
        CountrySelectionAction()

    data class SelectAppEnvironment(
        val appEnvironment: DebugAppEnvironment
    ) : CountrySelectionAction()
}
