package crosscategory

import app.catalog.CrossCategory

/**
 * What the product list's row of neighbouring categories reports back to its screen.
 */
interface CrossCategoryListener {
    fun onCategoryClicked(category: CrossCategory)

    fun onClearFiltersRequested()
}
