/*
 * Holds the immutable state that the category tree reducer emits, with value equality over all
 * seven fields. Every field has a default, so an empty constructor gives a non-loading state with
 * no category, an empty list, no filters and no error.
 */
package app.category

import app.catalog.SearchFilter
import app.core.mvi.ViewState
import com.callaria.android.domain.category.Category
import com.callaria.android.domain.entity.AppliedFilter

class CategoryTreeViewState(
    val category: Category? = null,
    val allCategories: List<Category> = emptyList(),
    val topFiltersCategory: Category? = null,
    val currentCategoryFilter: SearchFilter? = null,
    val currentAppliedCategoryFilter: AppliedFilter? = null,
    val error: Throwable? = null,
    val loading: Boolean = false

) : ViewState {
    /**
     * Compares the fields one by one and returns false at the first mismatch. The error is
     * compared through Throwable equals, which Throwable itself leaves as identity, so two
     * separate exception instances do not match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryTreeViewState) return false

        if (category != other.category) return false
        if (allCategories != other.allCategories) return false
        if (topFiltersCategory != other.topFiltersCategory) return false
        if (currentCategoryFilter != other.currentCategoryFilter) return false
        if (currentAppliedCategoryFilter != other.currentAppliedCategoryFilter) return false
        if (error != other.error) return false
        if (loading != other.loading) return false

        return true
    }

    /**
     * Combines the same seven fields with the multiply-by-31 scheme and counts a null field as 0,
     * so equal states always give equal hash codes.
     */
    override fun hashCode(): Int {
        var result = category?.hashCode() ?: 0
        result = 31 * result + allCategories.hashCode()
        result = 31 * result + (topFiltersCategory?.hashCode() ?: 0)
        result = 31 * result + (currentCategoryFilter?.hashCode() ?: 0)
        result = 31 * result + (currentAppliedCategoryFilter?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + loading.hashCode()
        return result
    }

    override fun toString(): String {
        return "CategoryTreeViewState(category=$category, allCategories=$allCategories, topFiltersCategory=$topFiltersCategory, currentCategoryFilter=$currentCategoryFilter, currentAppliedCategoryFilter=$currentAppliedCategoryFilter, error=$error, loading=$loading)"
    }

    companion object {
        /**
         * Builds a loading state that can keep a category while every other field stays at its
         * default, so the list is empty and the error is null.
         */
        fun createLoadingState(category: Category? = null) = CategoryTreeViewState(
            category = category,
            loading = true
        )
    }
}
