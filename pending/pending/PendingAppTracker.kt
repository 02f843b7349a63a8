// PENDING stand-in for the app's tracker, braze2.ConsentSwitchingLogger over the Braze loggers
// (braze2/*, left out: they need BrazeProductMapper, products.Product and the Braze set-up of the
// tracking part). It records nothing. Delete when the tracking part joins the Braze loggers.
package pending

import de.draveria.shared.domain.space.AppSpace
import eldaLio.AppTracker
import tracking.TrackingProduct

class PendingAppTracker : AppTracker {
    override fun trackCookieOptIn(enabled: Boolean) {}
    override fun trackCookieOptChange(enabled: Boolean, isFromCookieBanner: Boolean) {}
    override fun trackCookieBannerShown() {}
    override fun trackCookieBannerDismissed() {}
    override fun trackSpaceViewed(space: AppSpace) {}
    override fun trackSpaceLeft() {}
    override fun trackWishlistOpened() {}
    override fun trackWishlistClosed() {}
    override fun trackCampaignNotifyMe(campaignSlug: String, notifyMe: Boolean) {}
    override fun trackSpaceShared(space: AppSpace) {}
    override fun trackProductViewed(product: TrackingProduct) {}
    override fun trackProductAdded(product: TrackingProduct) {}
    override fun trackSkuSelected(sku: String?) {}
    override fun trackSpaceSelected(space: AppSpace) {}
    override fun trackProductsListed(products: List<TrackingProduct>) {}
}
