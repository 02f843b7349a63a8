/*
 * Callbacks that category rows use to report a retry request or a tapped category.
 */
package app.category2

import com.callaria.android.domain.category.Category

interface CategoryRowInterface {
    fun onRetry()
    fun onCategoryClick(category: Category)
}
