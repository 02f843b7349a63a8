package app.cart

import app.cartmodel.CartInfo
import de.draveria.domain.entities.cart.Cart
import io.reactivex.rxjava3.core.Single as r_2

interface CartRepository {
    /**
     * restoreCart is the Boolean that GetCartUseCase passes through unchanged.
     */
    fun fetchCart(restoreCart: Boolean): r_2<Cart>
    fun addToCart(param: AddToCartParameter): r_2<CartInfo>
    fun updateQuantity(sku: String, quantity: Int): r_2<Cart>
    fun removeFromCart(sku: String): r_2<Cart>
    fun refreshCart(): r_2<Cart>
    fun applyCoupon(couponCode: String): r_2<Cart>
    fun loadCartInfo(): r_2<CartInfo>
    fun loadCheckoutUrl(): r_2<String>
    fun loadCouponOverlayInfo(): r_2<CartInfo>
}
