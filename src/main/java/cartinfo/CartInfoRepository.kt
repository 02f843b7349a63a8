/*
 * Two Single sources of cart info: a plain fetch, and a fetch after a clear.
 */
package cartinfo

import app.cartmodel.CartInfo
import io.reactivex.rxjava3.core.Single

interface CartInfoRepository {
    fun fetchCartInfo(): Single<CartInfo>
    fun fetchCartInfoAfterClear(): Single<CartInfo>
}
