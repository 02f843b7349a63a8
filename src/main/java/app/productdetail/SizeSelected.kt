/*
 * Action carrying the chosen size index, or null if none.
 */
package app.productdetail

data class SizeSelected(val sizeIndex: Int?) : ProductAction()
