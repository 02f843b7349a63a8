/*
 * Shop event identifiers with the names they report through BrazeEvent.
 */
package de.draveria.shared.domain.braze.logger

import eldaLio.BrazeEvent

enum class ShopBrazeEvent(override val eventName: String) : BrazeEvent {
    LOGIN("login"),
    LOGOUT("logout"),
    ADDED_TO_CART("addedToCart"),
    ORDER_SUCCESS_VIEW("orderSuccessView"),
}
