/*
 * View state that holds only optional product data, null by default.
 */
package app.productlist

import app.catalog.ProductBase
import app.catalog.ProductsData
import app.core.mvi.ViewState

data class FiltersViewState(
    val productsData: ProductsData<ProductBase>? = null
) : ViewState
