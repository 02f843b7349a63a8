/*
 * Cart event reporting that a recently viewed product was added, with an optional delivery
 * message.
 */
package app.cart

import de.draveria.domain.entities.product.RecentlyViewedProduct

data class AddToCartRvpProductSucceeded(
    val product: RecentlyViewedProduct,
    val deliveryMessage: String?
) : CartEvent()
