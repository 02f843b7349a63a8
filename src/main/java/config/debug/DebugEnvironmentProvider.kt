/*
 * Supplies the debug app environments and a list of countries, each paired with the languages
 * offered for it.
 */
package config.debug

import de.draveria.shared.domain.locale.country.AppCountry
import de.draveria.shared.domain.locale.country.DebugAppEnvironment
import de.draveria.shared.domain.locale.language.AppLanguage

interface DebugEnvironmentProvider {

    val debugEnvironments: List<DebugAppEnvironment>

    val countriesWithLanguages: List<Pair<AppCountry, List<AppLanguage>>>
}
