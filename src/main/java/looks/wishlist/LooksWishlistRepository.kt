/*
 * Source of wishlist slug lists, each as a Single: cached and fetched variants for the whole
 * wishlist, and two lookups keyed by one look slug.
 */
package looks.wishlist

import io.reactivex.rxjava3.core.Single

interface LooksWishlistRepository {
    fun getCachedWishlist() : Single<List<String>>
    fun getWishlistSlugsForLook(lookSlug : String) : Single<List<String>>
    fun fetchWishlistForLook(lookSlug: String): Single<List<String>>
    fun fetchWishlist(): Single<List<String>>
}
