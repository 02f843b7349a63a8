/*
 * Declares the app's tracking calls for cookie consent, spaces, the wishlist, campaigns and
 * products, leaving it to implementations where the events go. Only buildConsentEvent has a body.
 * It is a pure mapping of two flags onto four Braze consent events and can be overridden.
 */
package eldaLio

import de.draveria.shared.domain.braze.logger.OneAppBrazeEvent
import de.draveria.shared.domain.space.AppSpace
import tracking.TrackingProduct

interface AppTracker {

    fun trackCookieOptIn(enabled: Boolean)

    fun trackCookieOptChange(
        enabled: Boolean,
        isFromCookieBanner: Boolean
    )

    fun trackCookieBannerShown()

    fun trackCookieBannerDismissed()

    fun trackSpaceViewed(space: AppSpace)

    fun trackSpaceLeft()

    fun trackWishlistOpened()

    fun trackWishlistClosed()

    fun trackCampaignNotifyMe(
        campaignSlug: String,
        notifyMe: Boolean
    )

    fun trackSpaceShared(space: AppSpace)

    fun trackProductViewed(product: TrackingProduct)

    fun trackProductAdded(product: TrackingProduct)

    /**
     * The sku is nullable, so implementations must handle a call with no selected sku.
     */
    fun trackSkuSelected(sku: String?)

    fun trackSpaceSelected(space: AppSpace)

    fun trackProductsListed(products: List<TrackingProduct>)

    // Picks the Braze event for a cookie consent change, depending on whether it came from the banner or the menu.
    fun buildConsentEvent(isTracking: Boolean, fromBanner: Boolean): OneAppBrazeEvent {
        // For example, fromBanner true with isTracking false gives COOKIE_BANNER_OPT_OUT, and
        // fromBanner false with isTracking true gives COOKIE_BANNER_MENU_OPT_IN.
        return if (fromBanner) {
            if (isTracking) {
                OneAppBrazeEvent.COOKIE_BANNER_OPT_IN
            } else {
                OneAppBrazeEvent.COOKIE_BANNER_OPT_OUT
            }
        } else {
            if (isTracking) {
                OneAppBrazeEvent.COOKIE_BANNER_MENU_OPT_IN
            } else {
                OneAppBrazeEvent.COOKIE_BANNER_MENU_OPT_OUT
            }
        }
    }
}
