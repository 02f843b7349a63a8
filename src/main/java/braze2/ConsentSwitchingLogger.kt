/*
 * Routes every AppTracker call to one of two trackers, chosen by a consent value read from a
 * Provider. The choice is made again on each call through currentLogger, so a change in the
 * provided value affects the next call without rebuilding this object. Arguments pass through
 * unchanged, and no state is kept between calls.
 */
package braze2

import eldaLio.AppTracker
import de.draveria.shared.domain.space.AppSpace
import javax.inject.Provider
import tracking.TrackingProduct
/**
 * This logger delegates to 'isFenlaVelAllowed' value from [Provider].
 * - If it's true delegates to `optInLogger`
 * - If false delegates to `optOutLogger`
 */
class ConsentSwitchingLogger(
    private val isFenlaVelAllowed: Provider<Boolean>,
    private val optInLogger: AppTracker,
    private val optOutLogger: AppTracker
) : AppTracker {

    /**
     * This is a getter, not a stored field, so each access calls isFenlaVelAllowed.get(). A single
     * call such as trackProductsListed with many products still uses one tracker, picked once when
     * the call starts.
     */
    private val currentLogger: AppTracker
        get() = when (isFenlaVelAllowed.get()) {
            true -> optInLogger
            false -> optOutLogger
        }

    override fun trackCookieOptIn(enabled: Boolean) {
        currentLogger.trackCookieOptIn(enabled)
    }

    override fun trackCookieOptChange(enabled: Boolean, isFromCookieBanner: Boolean) {
        currentLogger.trackCookieOptChange(enabled, isFromCookieBanner)
    }

    override fun trackCookieBannerShown() {
        currentLogger.trackCookieBannerShown()
    }

    override fun trackCookieBannerDismissed() {
        currentLogger.trackCookieBannerDismissed()
    }

    override fun trackSpaceViewed(space: AppSpace) {
        currentLogger.trackSpaceViewed(space)
    }

    override fun trackSpaceLeft() {
        currentLogger.trackSpaceLeft()
    }

    override fun trackWishlistOpened() {
        currentLogger.trackWishlistOpened()
    }

    override fun trackWishlistClosed() {
        currentLogger.trackWishlistClosed()
    }

    override fun trackCampaignNotifyMe(campaignSlug: String, notifyMe: Boolean) {
        currentLogger.trackCampaignNotifyMe(campaignSlug, notifyMe)
    }

    override fun trackSpaceShared(space: AppSpace) {
        currentLogger.trackSpaceShared(space)
    }

    override fun trackProductViewed(product: TrackingProduct) {
        currentLogger.trackProductViewed(product)
    }

    override fun trackProductAdded(product: TrackingProduct) {
        currentLogger.trackProductAdded(product)
    }

    override fun trackSkuSelected(sku: String?) {
        currentLogger.trackSkuSelected(sku)
    }

    override fun trackSpaceSelected(space: AppSpace) {
        currentLogger.trackSpaceSelected(space)
    }

    override fun trackProductsListed(products: List<TrackingProduct>) {
        currentLogger.trackProductsListed(products)
    }
}
