/*
 * Declares the cart data operations that the use cases call. Each returns a Single emitting one
 * result: a Cart for fetches and mutations, CartInfo for adding and info loads, a String for the
 * checkout URL.
 */
package app.cart

import app.cartmodel.CartInfo
import de.draveria.domain.entities.cart.Cart
import io.reactivex.rxjava3.core.Single

interface CartRepository {
    fun fetchCart(restoreCart: Boolean): Single<Cart>
    fun addToCart(param: AddToCartParameter): Single<CartInfo>
    fun updateQuantity(sku: String, quantity: Int): Single<Cart>
    fun removeFromCart(sku: String): Single<Cart>
    fun refreshCart(): Single<Cart>
    fun applyCoupon(couponCode: String): Single<Cart>
    fun loadCartInfo(): Single<CartInfo>
    fun loadCheckoutUrl(): Single<String>
    fun loadCouponOverlayInfo(): Single<CartInfo>
}
