/*
 * Singleton event; CartReducer hides the coupon overlay and clears loading for it.
 */
package app.cart

object DismissLoadingAction : CartEvent()
