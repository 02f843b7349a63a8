package app.cart

import de.draveria.domain.entities.product.RecentlyViewedProduct

/**
 * Written as missing (CartStore and CartReducer are its callers): a recently viewed product was picked to be
 * added to the cart.
 */
data class ApplyCouponAction(val product: RecentlyViewedProduct) : CartEvent()
