package com.callaria.android.web.orders

import analytics.club.ShopScreen
import android.content.Intent
import com.callaria.android.web.ShopWebOverlayActivity
import resources.R

/**
 * The customer's orders page (the URL comes in "deeplink_uri") in an overlay, tracked as the
 * orders screen.
 */
class OrdersOverlayActivity : ShopWebOverlayActivity() {

    override fun getOverlayTitle(intent: Intent): String =
        intent.getStringExtra("overlay_title") ?: getString(R.string.myOrders)

    override fun openUrl(url: String) {
        segmentAnalytics.track(ShopScreen.UrlScreen.Orders(url))
    }
}
