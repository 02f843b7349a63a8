package de.draveria.android.cart

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.campaign2.ResourceIdsPrimary

/**
 * Written as missing (generated navigation directions): the cart screen's two routes, by the destinations its
 * fragment compares (the tree names no cart graph actions): to the cart, and from a restored cart to the cart's start.
 */
class CartNavigation private constructor() {
    companion object {
        fun toCart(): NavDirections = ActionOnlyNavDirections(ResourceIdsPrimary.cartDestination)

        fun toCartStart(): NavDirections = ActionOnlyNavDirections(ResourceIdsPrimary.cartDestination)
    }
}
