/*
 * Closed set of navigation targets after a country is selected; only the language variant sheet
 * carries data, namely the country and its candidate languages.
 */
package country.selection

import de.draveria.shared.domain.locale.country.AppCountry
import de.draveria.shared.domain.locale.language.AppLanguage

sealed class CountryNavigationAction {
    data object NavigateToShopHome : CountryNavigationAction()
    data class NavigateToLanguageVariantSelectionSheet(
        val country: AppCountry,
        val languages: List<AppLanguage>
    ) : CountryNavigationAction()
    data object NavigateToDragonfly : CountryNavigationAction()
}
