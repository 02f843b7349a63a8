/*
 * Holds the countries offered for selection, each paired with its own list of languages, together
 * with a list of debug environments.
 */
package countryselection2

import de.draveria.shared.domain.locale.country.AppCountry
import de.draveria.shared.domain.locale.country.DebugAppEnvironment
import de.draveria.shared.domain.locale.language.AppLanguage

data class CountrySelectionConfiguration(
    val countries: List<Pair<AppCountry, List<AppLanguage>>>,
    val debugEnvironments: List<DebugAppEnvironment>
)
