package app.overview

import app.home3.RecentlyViewedView

/**
 * What the campaigns overview listens to besides its campaigns: the recently viewed products slider row, which
 * CampaignRowAdapter hands the overview to as its RecentlyViewedView.
 */
interface OverviewListener : RecentlyViewedView
