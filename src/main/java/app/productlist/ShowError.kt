/*
 * Sets the screen error, while a null error clears it instead.
 */
package app.productlist

data class ShowError(val error: Throwable?) : ProductListAction()
