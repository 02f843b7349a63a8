/*
 * Base class for shop screens that receives two analytics trackers and a locale manager by
 * injection and fixes its app space to SHOP.
 */
package com.callaria.android.base

import app.analytics2.AnalyticsTracker
import com.callaria.android.deeplink.RouterViewModel
import de.draveria.shared.base.ViewModelFragment
import de.draveria.shared.domain.space.AppSpace
import javax.inject.Inject
import locale.LocaleManager
import analytics.club.AnalyticsTracker as SegmentAnalytics

abstract class ShopBaseActivity2 : ViewModelFragment() {

    @Inject internal lateinit var analytics: AnalyticsTracker

    @Inject internal lateinit var segmentAnalytics: SegmentAnalytics

    @Inject internal lateinit var localeManager: LocaleManager

    protected lateinit var routerViewModel: RouterViewModel

    private val shouldUseAppSpace = true
    protected val appSpace = AppSpace.SHOP

    override fun initViews() {
        // Set here rather than at declaration, so subclasses must not read routerViewModel before
        // initViews has run; it comes from the inherited builder with this as owner.
        routerViewModel = viewModelBuilder.get(viewModelFactory, this, RouterViewModel::class.java)
    }
}
