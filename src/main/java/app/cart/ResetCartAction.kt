/*
 * Singleton event that CartReducer names nowhere, so only the fields it carries over survive.
 */
package app.cart

object ResetCartAction : CartEvent()
