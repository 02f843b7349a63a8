/*
 * Records an add-to-cart as a PRODUCT_ADDED_TO_CART event; the caller supplies the screen it
 * happened on instead of a fixed one.
 */
package analytics

import de.draveria.android.dragonfly.domain.analytics.EventType
import de.draveria.android.dragonfly.domain.analytics.ScreenType
import de.draveria.android.dragonfly.domain.entities.product.AddToCartProduct

data class ProductAddedToCart(
    val product: AddToCartProduct,
    override val screenType: ScreenType,
) : TrackedEvent(EventType.PRODUCT_ADDED_TO_CART, screenType)
