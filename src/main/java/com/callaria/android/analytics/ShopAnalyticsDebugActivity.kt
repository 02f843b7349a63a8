/*
 * Feeds the shared analytics debug screen its shop values: the name is read from the injected
 * config on every access, and the space is always SHOP.
 */
package com.callaria.android.analytics

import de.draveria.shared.analytics.shop.ShopSharedAnalyticsDebugActivity
import de.draveria.shared.domain.space.AppSpace
import config.ConfigWrapper
import javax.inject.Inject

class ShopAnalyticsDebugActivity : ShopSharedAnalyticsDebugActivity() {

    @Inject
    lateinit var configWrapper: ConfigWrapper

    override val shopName: String
        get() = configWrapper.getShopName()

    override val appSpace: AppSpace
        get() = AppSpace.SHOP
}
