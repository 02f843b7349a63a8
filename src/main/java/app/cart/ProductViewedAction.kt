package app.cart

import de.draveria.domain.entities.product.RecentlyViewedProduct

/**
 * Written as missing (CartStore and CartReducer are its callers): adds this recently viewed product to the cart.
 */
data class ProductViewedAction(val product: RecentlyViewedProduct) : CartEvent()
