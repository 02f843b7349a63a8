/*
 * Action carrying the error to show, which may be null.
 */
package app.productdetail

data class ShowError(val error: Throwable?) : ProductAction()
