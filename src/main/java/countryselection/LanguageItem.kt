/*
 * Wraps an AppLanguage with an optional display title, description and drawable flag id for a
 * language list; all three default to null.
 */
package countryselection

import androidx.annotation.DrawableRes
import de.draveria.shared.domain.locale.language.AppLanguage

class LanguageItem(
    sourceDataObject: AppLanguage,
    val title: String? = null,
    val description: String? = null,
    @DrawableRes val flagResId: Int? = null
) {

    val sourceDataObject: AppLanguage = sourceDataObject

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageItem) return false

        // The wrapped AppLanguage is compared by reference. Two items around distinct but equal
        // AppLanguage instances are therefore unequal, even when title, description and flag
        // match.
        if (sourceDataObject !== other.sourceDataObject) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (flagResId != other.flagResId) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing the same object that equals compares by identity keeps equal items hashing
        // equal; each null field adds 0.
        var result = sourceDataObject.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (flagResId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CountrySelectionLanguageListItem(sourceDataObject=$sourceDataObject, title=$title, description=$description, flagResId=$flagResId)"
    }
}
