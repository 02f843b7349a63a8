package app.category

import com.callaria.android.domain.category.Category

/**
 * The category the tree screen shows; CategoryTreeReducer keeps it as the state's category.
 */
data class CategoryLoadedAction(val category: Category) : CategoryAction()
