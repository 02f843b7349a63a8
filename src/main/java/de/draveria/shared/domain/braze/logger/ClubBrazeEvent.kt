/*
 * Club event identifiers, each tied to the event name string it exposes through BrazeEvent.
 */
package de.draveria.shared.domain.braze.logger

import eldaLio.BrazeEvent

enum class ClubBrazeEvent(override val eventName: String) : BrazeEvent {
    /**
     * Same name as the matching ShopBrazeEvent entries, so the string alone does not tell the
     * enums apart.
     */
    LOGIN("login"),
    LOGOUT("logout"),
    REGISTRATION_COMPLETED("registrationCompleted"),
    COP_VIEW("copView"),
    CUP_VIEW("cupView"),
    PRODUCT_VIEW("productView"),
    INVITES_VIEW("invitationView"),
    PRODUCT_ORDERED(""),
    ORDER_SUCCESS_VIEW("orderSuccessView"),
    ADDED_TO_CART("addedToCart")
}
