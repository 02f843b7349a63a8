/*
 * Builds add-to-cart properties for two kinds of event. toAddToCartProperties handles any
 * ProductEvent and derives click_source from the screen name that ClubSegmentMapper resolves for
 * its screenType. It adds the variant only for club add-to-cart events. toQuickAddProperties maps
 * the shop event's ShopScreenType straight to a label.
 */
package analytics2

import analytics.club.ClubEvent
import analytics.club.ProductEvent
import analytics.club.ShopAnalyticsEvent
import app.analytics.segment.ClubSegmentMapper
import com.segment.analytics.Properties
import de.draveria.shared.domain.analytics.segment.ShopScreenType

object CartProperties {
    fun ProductEvent.toAddToCartProperties(): Properties {
        return Properties().apply {
            put("product_id", slug)
            put("sku", sku)
            put("quantity", quantity)
            ClubSegmentMapper.screenName(screenType).let {
                // A screen name other than these two adds no click_source key.
                when (it) {
                    "Product Detail" -> {
                        put("click_source", "PDP - Add to Cart Button")
                    }
                    "Recently Viewed Products" -> {
                        put("click_source", "Recently Viewed Products")
                    }
                }
            }

            if (this@toAddToCartProperties is ClubEvent.ProductAddedToCart) {
                variantHash?.let { put("variant", it) }
            }
        }
    }

    fun ShopAnalyticsEvent.ProductAddedToCart.toQuickAddProperties(): Properties {
        return Properties().apply {
            put("sku", sku)
            put("quantity", quantity)
            // Unlisted screen types yield null, so click_source is left out instead of being
            // stored as null.
            when (clickSource) {
                ShopScreenType.PDP -> "PDP - Add to Cart Button"
                ShopScreenType.AR -> "Augmented Reality"
                ShopScreenType.WISHLIST -> "Wishlist"
                ShopScreenType.ADD_ON_PRODUCT -> "PDP - Cross Sale Overlay"
                else -> null
            }?.let {
                put("click_source", it)
            }
        }
    }
}
