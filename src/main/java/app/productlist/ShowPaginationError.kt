/*
 * Sets paginationError; a null error clears it, as most other actions do.
 */
package app.productlist

data class ShowPaginationError(val error: Throwable?) : ProductListAction()
