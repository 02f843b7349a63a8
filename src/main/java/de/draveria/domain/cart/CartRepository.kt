package de.draveria.domain.cart

import de.draveria.domain.entities.cart.Cart
import de.draveria.domain.entities.cart.CartInfo
import de.draveria.domain.entities.product.Product
import io.reactivex.Single

/**
 * Coupon, quantity, removal and cart-fetch calls return the full Cart. Cart-info calls, clearCart and
 * addToCart return CartInfo instead.
 */
interface CartRepository {
    fun removeFromCart(sku: String): Single<Cart>
    fun changeQuantity(sku: String, quantity: Int): Single<Cart>
    fun getCachedCartInfo(): Single<CartInfo>
    fun removeCoupon(): Single<Cart>
    fun clearCart(): Single<CartInfo>
    fun setCoupon(couponCode: String): Single<Cart>
    fun addToCart(productWithQuantity: Pair<Product, Int>): Single<CartInfo>
    fun getCheckoutUrl(): Single<String>
    fun getCartInfo(): Single<CartInfo>
    fun getCart(restore: Boolean): Single<Cart>
    fun fetchCartInfo(): Single<CartInfo>
}
