/*
 * Carries the current search filter and its applied form as a category action, and either one may
 * be null. Equality, hashing and the text form cover exactly these two fields, so two actions with
 * equal filters compare equal.
 */
package app.category

import app.catalog.SearchFilter
import com.callaria.android.domain.entity.AppliedFilter

class GetCategoryFiltersAction(
    val currentFilter: SearchFilter?,
    val appliedCurrentFilter: AppliedFilter?
) : CategoryAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetCategoryFiltersAction) return false

        if (currentFilter != other.currentFilter) return false
        if (appliedCurrentFilter != other.appliedCurrentFilter) return false

        return true
    }

    /**
     * A null filter counts as 0, so an action with both filters null hashes to 31*0+0 = 0.
     */
    override fun hashCode(): Int {
        var result = currentFilter?.hashCode() ?: 0
        result = 31 * result + (appliedCurrentFilter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetCategoryFilters(currentFilter=$currentFilter, appliedCurrentFilter=$appliedCurrentFilter)"
    }
}
