/*
 * Cart event carrying an optional throwable to be shown as an error.
 */
package app.cart

data class ShowError(
    val error: Throwable?
) : CartEvent()
