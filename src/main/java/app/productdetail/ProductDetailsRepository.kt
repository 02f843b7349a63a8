package app.productdetail

import de.draveria.domain.entities.product.Product
import de.draveria.domain.entities.product.RecentlyViewedProduct
import io.reactivex.rxjava3.core.Completable as a_2
import io.reactivex.rxjava3.core.Single as r_2

/**
 * Product loads need both a campaign slug and a newsletter slug. refreshProduct and
 * isProductShareable take no arguments, so they act on the product the repository already holds.
 */
interface ProductDetailsRepository {

    /**
     * Load a single product
     */
    fun loadProduct(sku: String, campaignSlug: String, newsletterSlug: String): r_2<Product>

    /**
     * mark a product as recently viewed
     */
    fun markAsRecentlyViewed(product: Product, campaignSlug: String): a_2

    /**
     * load product by product url
     */
    fun loadProductByUrl(url: String, campaignSlug: String, newsletterSlug: String): r_2<Product>

    /**
     * Reserve a product
     */
    fun reserveProduct(productSku: String): a_2

    /**
     * Cleanup query products detail data
     */
    fun clearProductDetails(): a_2

    /**
     * Refreshes current product
     */
    fun refreshProduct(): a_2

    /**
     * Checks if a product is shareable
     */
    fun isProductShareable(): r_2<Boolean>

    /**
     * Returns a list of recently viewed products
     */
    fun observeRecentlyViewedProducts(): r_2<List<RecentlyViewedProduct>>

    /**
     * Same result type as observeRecentlyViewedProducts; callers choose between the two entry
     * points.
     */
    fun loadRecentlyViewedProducts(): r_2<List<RecentlyViewedProduct>>
}
