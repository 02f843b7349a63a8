/*
 * Contract for switching to the shop, optionally with deeplink and animation.
 */
package app.base.ui

import android.content.Context

interface ShopNavigator {
    fun switchToShop(
        context: Context,
        deeplink: String? = null,
        animateBottomNavBar: Boolean = false,
    )
}
