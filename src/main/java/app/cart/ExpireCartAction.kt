/*
 * Singleton event; CartReducer sets promptSizeSelection and keeps addedRvProduct for it.
 */
package app.cart

object ExpireCartAction : CartEvent()
