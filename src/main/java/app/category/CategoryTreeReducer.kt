/*
 * Folds each CategoryAction into a fresh CategoryTreeViewState, and every field comes from its own
 * helper, so the order of the helper calls does not matter. When the action does not set them,
 * only the current category and the top filters category carry over from the previous state. The
 * category list, both filters and the error come only from the action itself, so any other action
 * clears them.
 */
package app.category

import app.core.mvi.Reducer
import com.callaria.android.domain.category.Category

class CategoryTreeReducer : Reducer<CategoryTreeViewState, CategoryAction> {

    private fun extractCategories(state: CategoryTreeViewState, action: CategoryAction) =
        (action as? CategoriesLoadedAction)?.categories ?: emptyList()

    private fun reduceCategory(state: Category?, action: CategoryAction): Category? = when (action) {
        is CategoryLoadedAction -> action.category
        else -> state
    }

    private fun extractError(action: CategoryAction) = (action as? ShowErrorAction)?.error

    private fun isLoadingAction(action: CategoryAction) =
        action is LoadingStartedAction || action is LoadingFinishedAction

    private fun reduceTopFiltersCategory(state: CategoryTreeViewState, action: CategoryAction) =
        (action as? ShowCategoryFiltersAction)?.topCategory ?: state.topFiltersCategory

    private fun extractAppliedFilter(state: CategoryTreeViewState, action: CategoryAction) =
        (action as? ShowCategoryFiltersAction)?.appliedCurrentFilter

    private fun extractCurrentCategoryFilter(state: CategoryTreeViewState, action: CategoryAction) =
        (action as? ShowCategoryFiltersAction)?.currentFilter

    /**
     * For example, after a ShowCategoryFiltersAction the state keeps its category but its category
     * list becomes empty, since only CategoriesLoadedAction fills that list.
     */
    override fun reduce(state: CategoryTreeViewState, action: CategoryAction) = CategoryTreeViewState(
        category = reduceCategory(state.category, action),
        allCategories = extractCategories(state, action),
        topFiltersCategory = reduceTopFiltersCategory(state, action),
        currentCategoryFilter = extractCurrentCategoryFilter(state, action),
        currentAppliedCategoryFilter = extractAppliedFilter(state, action),
        error = extractError(action),
        loading = isLoadingAction(action)
    )
}
