/*
 * Wraps an AppCountry as a selectable list entry that also carries its language variants, and
 * passes name, clickability and flag to the SelectionItem base.
 */
package countryselection

import de.draveria.shared.domain.locale.country.AppCountry
import de.draveria.shared.domain.locale.language.AppLanguage

class CountryItem(
    sourceDataObject: AppCountry,
    private val languageVariants: List<LanguageItem>,
    override val name: String,
    override val isClickable: Boolean,
    override val flagResId: Int,
) : SelectionItem(
    name,
    isClickable,
    flagResId
) {

    val sourceDataObject: AppCountry = sourceDataObject

    /**
     * Recomputed on every read by mapping the stored LanguageItems to their AppLanguage, in the
     * same order.
     */
    val languages: List<AppLanguage>
        get() = languageVariants.map { it.sourceDataObject }
}
