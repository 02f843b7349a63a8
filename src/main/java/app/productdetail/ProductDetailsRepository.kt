package app.productdetail

import de.draveria.domain.entities.product.Product
import de.draveria.domain.entities.product.RecentlyViewedProduct
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Product loads need both a campaign slug and a newsletter slug. refreshProduct and
 * isProductShareable take no arguments, so they act on the product the repository already holds.
 */
interface ProductDetailsRepository {

    /**
     * Load a single product
     */
    fun loadProduct(sku: String, campaignSlug: String, newsletterSlug: String): Single<Product>

    /**
     * mark a product as recently viewed
     */
    fun markAsRecentlyViewed(product: Product, campaignSlug: String): Completable

    /**
     * load product by product url
     */
    fun loadProductByUrl(url: String, campaignSlug: String, newsletterSlug: String): Single<Product>

    /**
     * Reserve a product
     */
    fun reserveProduct(productSku: String): Completable

    /**
     * Cleanup query products detail data
     */
    fun clearProductDetails(): Completable

    /**
     * Refreshes current product
     */
    fun refreshProduct(): Completable

    /**
     * Checks if a product is shareable
     */
    fun isProductShareable(): Single<Boolean>

    /**
     * Returns a list of recently viewed products
     */
    fun observeRecentlyViewedProducts(): Single<List<RecentlyViewedProduct>>

    /**
     * Same result type as observeRecentlyViewedProducts; callers choose between the two entry
     * points.
     */
    fun loadRecentlyViewedProducts(): Single<List<RecentlyViewedProduct>>
}
