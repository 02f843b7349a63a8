package de.draveria.android.cart

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.campaign2.ResourceIdsPrimary

/**
 * Written as missing (generated navigation directions): the cart screen's two routes, by the destinations its
 * fragment compares (the tree names no cart graph actions): to the coupon overlay, and from the cart to the dialog
 * for a cart whose reservation ran out.
 */
class CartNavigation private constructor() {
    companion object {
        fun toCouponOverlay(): NavDirections = ActionOnlyNavDirections(ResourceIdsPrimary.couponBottomSheetDialog)

        fun toExpiredCart(): NavDirections = ActionOnlyNavDirections(ResourceIdsPrimary.expiredCartDialog)
    }
}
