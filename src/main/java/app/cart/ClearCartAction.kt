/*
 * Singleton event; CartReducer sets closeCart for it and turns off cart restoring.
 */
package app.cart

object ClearCartAction : CartEvent()
