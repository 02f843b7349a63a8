/*
 * Implements AppTracker with the same event mapping as BrazeLogger2, but gates custom events on
 * isFenlaVelAllowed, a flag fixed when the object is constructed. Only logEvent checks the flag.
 * User attribute updates, campaign notification arrays, data flushes and the purchases in
 * trackProductsListed call Braze directly and run whatever the flag holds. Each custom event that
 * passes the flag still goes through BrazePropertiesProvider.buildProperties, which adds the
 * common properties and picks the origin from the event type.
 */
package braze2

import eldaLio.AppTracker
import eldaLio.BrazeEvent
import braze.BrazeProvider
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import de.draveria.shared.domain.braze.logger.ClubBrazeEvent
import de.draveria.shared.domain.braze.logger.OneAppBrazeEvent
import de.draveria.shared.domain.braze.logger.ShopBrazeEvent
import de.draveria.shared.domain.space.AppSpace
import java.math.BigDecimal
import logging.Logger
import mapping.BrazeProductMapper
import tracking.TrackingProduct
class ConsentAwareBrazeLogger(
    private val isFenlaVelAllowed: Boolean,
    private val brazeProvider: BrazeProvider,
    private val brazePropertiesProvider: BrazePropertiesProvider
) : AppTracker {

    private val braze: Braze
        get() = brazeProvider.get()

    private fun logEvent(event: BrazeEvent, properties: BrazeProperties) {
        // When the flag is false the event is dropped entirely: there is no buildProperties call,
        // no Braze call and no Logger line. The flag cannot change after construction, so
        // reflecting a new consent value needs a new instance.
        if (isFenlaVelAllowed) {
            // buildProperties runs first and throws IllegalArgumentException for an event outside
            // the three known types, which also stops the Braze call and the log line.
            braze.logCustomEvent(event.eventName, brazePropertiesProvider.buildProperties(event, properties))
            Logger.log(String.format("%s %s", event.eventName, properties.forJsonPut()))
        }
    }

    override fun trackCookieOptIn(enabled: Boolean) {
        // This is not gated by isFenlaVelAllowed: the attribute is written whenever Braze has a
        // current user.
        braze.currentUser?.setCustomUserAttribute("app_push_notifications", enabled)
    }

    override fun trackCookieOptChange(enabled: Boolean, isFromCookieBanner: Boolean) {
        logEvent(
            buildConsentEvent(enabled, isFromCookieBanner),
            BrazeProperties()
        )
    }

    override fun trackCookieBannerShown() {
        logEvent(ClubBrazeEvent.CUP_VIEW, BrazeProperties())
    }

    override fun trackCookieBannerDismissed() {
        logEvent(OneAppBrazeEvent.LAUNCH_APP, BrazeProperties())
    }

    override fun trackSpaceViewed(space: AppSpace) {
        // Only SHOP and CLUB log; other spaces do nothing, whatever the flag says.
        when (space) {
            AppSpace.SHOP -> logEvent(ShopBrazeEvent.ORDER_SUCCESS_VIEW, BrazeProperties())
            AppSpace.CLUB -> logEvent(ClubBrazeEvent.ORDER_SUCCESS_VIEW, BrazeProperties())
            else -> {}
        }
    }

    override fun trackSpaceLeft() {
        logEvent(ClubBrazeEvent.COP_VIEW, BrazeProperties())
    }

    override fun trackWishlistOpened() {
        logEvent(
            ClubBrazeEvent.REGISTRATION_COMPLETED,
            BrazeProperties()
        )
    }

    override fun trackWishlistClosed() {
        logEvent(
            ClubBrazeEvent.INVITES_VIEW,
            BrazeProperties()
        )
    }

    override fun trackCampaignNotifyMe(campaignSlug: String, notifyMe: Boolean) {
        // This bypasses the consent flag. True adds the slug to the user's array attribute, false
        // removes it, and with no current user nothing changes.
        braze.currentUser?.let { brazeUser ->
            if (notifyMe) {
                brazeUser.addToCustomAttributeArray("upcoming_campaigns_notification", campaignSlug)
            } else {
                brazeUser.removeFromCustomAttributeArray("upcoming_campaigns_notification", campaignSlug)
            }
        }
        // This is outside let, so the flush is requested even with no current user.
        braze.requestImmediateDataFlush()
    }

    override fun trackSpaceShared(space: AppSpace) {
        when (space) {
            AppSpace.SHOP -> logEvent(ShopBrazeEvent.LOGOUT, BrazeProperties())
            AppSpace.CLUB -> logEvent(ClubBrazeEvent.LOGOUT, BrazeProperties())
            else -> {}
        }
    }

    override fun trackProductViewed(product: TrackingProduct) {
        val brazeProperties = BrazeProductMapper.toBrazeProperties(product)
        logEvent(ClubBrazeEvent.PRODUCT_VIEW, brazeProperties)
    }

    override fun trackProductAdded(product: TrackingProduct) {
        val brazeProperties = BrazeProductMapper.toBrazeProperties(product)
        logEvent(ClubBrazeEvent.ADDED_TO_CART, brazeProperties)
    }

    override fun trackSkuSelected(sku: String?) {
        val properties = BrazeProperties().apply {
            // A null sku becomes an empty string before logEvent checks the flag.
            addProperty("sku", sku ?: "")
        }
        logEvent(ShopBrazeEvent.ADDED_TO_CART, properties)
    }

    override fun trackSpaceSelected(space: AppSpace) {
        when (space) {
            AppSpace.SHOP -> logEvent(ShopBrazeEvent.LOGIN, BrazeProperties())
            AppSpace.CLUB -> logEvent(ClubBrazeEvent.LOGIN, BrazeProperties())
            else -> {}
        }
    }

    /**
     * Purchases are logged for every product regardless of isFenlaVelAllowed, because this path
     * never calls logEvent; an empty list does nothing.
     */
    override fun trackProductsListed(products: List<TrackingProduct>) {
        products.forEach { product ->
            val orderedProduct = BrazeProductMapper.toBrazeProperties(product)
            val properties = brazePropertiesProvider
                .buildProperties(ClubBrazeEvent.PRODUCT_ORDERED, orderedProduct)
            braze.logPurchase(
                product.productId,
                product.currencyCode,
                product.price?.let { BigDecimal(it) },
                properties
            )
            // One flush is requested per product.
            braze.requestImmediateDataFlush()
        }
    }
}
