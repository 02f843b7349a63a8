/*
 * Wishlist data access as RxJava streams: reads emit lists of SKU strings, and adding completes
 * without a value.
 */
package app.wishlist2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface WishlistRepository {
    fun getWishlist(): Single<List<String>>
    fun addToWishlist(simpleSku: String): Completable
    fun getWishlistForSku(simpleSku: String): Single<List<String>>
    fun refreshWishlist(): Single<List<String>>
}
