package app.category

import com.callaria.android.domain.category.Category

/**
 * All top categories; CategoryTreeReducer puts them in the state's allCategories.
 */
data class CategoriesLoadedAction(val categories: List<Category>) : CategoryAction()
