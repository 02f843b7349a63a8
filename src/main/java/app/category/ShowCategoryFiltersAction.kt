/*
 * Carries a top category together with the current search filter and its applied form, and the
 * reducer copies all three into the view state. The top category is required, while either filter
 * may be null. Equality and hashing cover all three fields.
 */
package app.category

import app.catalog.SearchFilter
import com.callaria.android.domain.category.Category
import com.callaria.android.domain.entity.AppliedFilter

class ShowCategoryFiltersAction(
    val topCategory: Category,
    val currentFilter: SearchFilter?,
    val appliedCurrentFilter: AppliedFilter?

) : CategoryAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowCategoryFiltersAction) return false

        if (topCategory != other.topCategory) return false
        if (currentFilter != other.currentFilter) return false
        if (appliedCurrentFilter != other.appliedCurrentFilter) return false

        return true
    }

    /**
     * Starts from the hash of the required top category and folds in each filter, using 0 for a
     * null filter.
     */
    override fun hashCode(): Int {
        var result = topCategory.hashCode()
        result = 31 * result + (currentFilter?.hashCode() ?: 0)
        result = 31 * result + (appliedCurrentFilter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShowCategoryFilters(topCategory=$topCategory, currentFilter=$currentFilter, appliedCurrentFilter=$appliedCurrentFilter)"
    }
}
