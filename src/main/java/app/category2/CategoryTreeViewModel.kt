/*
 * Loads category data for the category tree screen by turning request actions into use-case
 * subscriptions. selectCategory and loadUrl dispatch a request only while the view state is empty.
 * handleAction maps each request to a loader, and each loader dispatches a result action on
 * success or ShowErrorAction on failure. Those result actions fall to the empty else branch of
 * handleAction, so they start no further loading.
 */
package app.category2

import app.category.CategoriesLoadedAction
import app.category.CategoryAction
import app.category.CategoryLoadedAction
import app.category.CategoryTreeReducer
import app.category.CategoryTreeViewState
import app.category.ClearAction
import app.category.GetCategoriesByIdsUseCase
import app.category.GetCategoryByIdUseCase
import app.category.GetCategoryFiltersAction
import app.category.LoadCategoriesWithLinksUseCase
import app.category.LoadTopCategoriesUseCase
import app.category.LoadingFinishedAction
import app.category.LoadingStartedAction
import app.category.ShowCategoryFiltersAction
import app.category.ShowErrorAction
import app.catalog.SearchFilter
import com.callaria.android.domain.category.Category
import com.callaria.android.domain.entity.AppliedFilter
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.replaceAll
import java.net.URI

class CategoryTreeViewModel(
    private val reducer: CategoryTreeReducer,
    private val getAllCategoriesUseCase: LoadTopCategoriesUseCase,
    private val getCategoryUseCase: GetCategoryByIdUseCase,
    private val getCategoryFiltersUseCase: GetCategoriesByIdsUseCase,
    private val getTopCategoryPageEntriesUseCase: LoadCategoriesWithLinksUseCase,
): ActionViewModel<CategoryTreeViewState, CategoryAction>() {
    /**
     * Created once, so every createInitialState call returns the same loading-state instance.
     */
    private val initialState = CategoryTreeViewState.createLoadingState()

    override fun getReducer() = reducer

    override fun createInitialState(): CategoryTreeViewState {
        return initialState
    }

    /**
     * Builds a root Category from the fixed "top_category" string and the given name. Each loaded
     * category is copied with this root as its parent and installed as a subcategory, and the root
     * is then dispatched as a single loaded category.
     */
    private fun loadTopCategory(name: String) {
        addDisposable(getTopCategoryPageEntriesUseCase.execute().subscribe(
            { categories ->
                val parent = Category("top_category", name, "", "", null, "", null, ArrayList())
                parent.subcategories.replaceAll(
                    categories.map {
                        it.copy(parent = parent)
                    }.toList()
                )
                dispatch(CategoryLoadedAction(parent))
            },
            { error ->
                dispatch(ShowErrorAction(error))
            }
        ))
    }

    private fun loadAllCategories() {
        addDisposable(getAllCategoriesUseCase.execute().subscribe(
            { categories ->
                dispatch(CategoriesLoadedAction(categories))
            },
            { error ->
                dispatch(ShowErrorAction(error))
            }
        ))
    }

    private fun loadCategoryByUrl(url: String) {
        val id = try {
            URI(url).path.trimStart('/').split("/").last()
        } catch (e: Exception) {
            dispatch(ShowErrorAction(e))
            return
        }
        addDisposable(getCategoryUseCase.execute(id).subscribe(
            { category ->
                dispatch(CategoryLoadedAction(category))
            },
            { error ->
                dispatch(ShowErrorAction(error))
            }
        ))
    }

    private fun loadCategoriesWithFilters(categories: List<String>, currentFilter: SearchFilter?, appliedCurrentFilter: AppliedFilter?) {
        addDisposable(getCategoryFiltersUseCase.execute(categories).subscribe(
            { category ->
                dispatch(ShowCategoryFiltersAction(category, currentFilter, appliedCurrentFilter))
            },
            { error ->
                dispatch(ShowErrorAction(error))
            }
        ))
    }

    /**
     * Only a selection made while the state is empty starts loading; later calls do nothing.
     */
    fun selectCategory(name: String) {
        if (isViewStateEmpty()) {
            dispatch(LoadingFinishedAction(name))
        }
    }

    override fun loadUrl(url: String) {
        if (isViewStateEmpty()) {
            dispatch(LoadingStartedAction(url))
        }
    }

    override fun handleAction(
        state: CategoryTreeViewState,
        action: CategoryAction
    ) = when (action) {
        is LoadingFinishedAction -> {
            loadTopCategory(action.name)
        }
        is ClearAction -> {
            loadAllCategories()
        }
        is LoadingStartedAction -> {
            loadCategoryByUrl(action.url)
        }
        is GetCategoryFiltersAction -> {
            // The keys of the filter's values become the category ids to fetch. With no current
            // filter, an empty list is requested.
            loadCategoriesWithFilters(action.currentFilter?.values?.keys?.toList() ?: emptyList(), action.currentFilter, action.appliedCurrentFilter)
        }
        else -> {
        }
    }
}
