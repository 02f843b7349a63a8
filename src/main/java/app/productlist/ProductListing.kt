/*
 * Product-list action carrying loaded product data, plus an optional query, merge and
 * filter-change flags, and filter tags.
 */
package app.productlist

import app.catalog.ProductBase
import app.catalog.ProductsData

class ProductListing(
    val data: ProductsData<ProductBase>,
    val query: String? = null,
    val mergeProducts: Boolean = false,
    val filtersChanged: Boolean = false,
    val filterTags: List<ProductFilterTagItem>
) : ProductListAction()
