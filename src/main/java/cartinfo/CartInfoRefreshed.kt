package cartinfo

import app.cartmodel.CartInfo

/**
 * A cart info loaded from the cart's source.
 */
data class CartInfoRefreshed(val cartInfo: CartInfo) : CartInfoAction()
