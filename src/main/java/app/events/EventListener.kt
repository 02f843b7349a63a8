/*
 * Contract for checking and handling wishlist actions, each answering with a boolean.
 */
package app.events

import H0.f_2

interface EventListener : f_2 {

    fun handleEvent(event: WishlistAction): Boolean

    fun canHandleEvent(event: WishlistAction): Boolean
}
