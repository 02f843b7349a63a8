/*
 * Contract for cart operations, each returning an RxJava Single; addToCart yields a String, the
 * others a CartInfo.
 */
package app.cart2

import app.cartmodel.CartInfo
import io.reactivex.rxjava3.core.Single

interface CartRepository {
    fun addToCart(param: AddToCartParam): Single<String>
    fun loadCart(): Single<CartInfo>
    fun clearCart(): Single<CartInfo>
    fun refreshCartCount(): Single<CartInfo>
    fun getCart(): Single<CartInfo>
}
