/*
 * A callback through which a category row reports the Category the user picked.
 */
package app.category.filter

import com.callaria.android.domain.category.Category

interface CategoryRowInterface {
    fun onCategorySelected(category: Category)
}
