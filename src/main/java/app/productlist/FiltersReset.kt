/*
 * Singleton action that the reducer turns into an emptySearchNewProductsLoading flag lasting one
 * reduction.
 */
package app.productlist

object FiltersReset : ProductListAction()
