/*
 * Declares the product data source as Rx Singles: product lists (all, search, by SKUs, by URL),
 * single products by SKU or URL key, category filters, product info, filtering, pricing and
 * brands. Each call yields one value or an error, and the implementation decides where the data
 * comes from.
 */
package app.product2

import app.catalog.Message
import app.catalog.Product2
import app.catalog.ProductBase
import app.catalog.ProductFabricSamplesData
import app.catalog.ProductsData
import app.catalog.ValueProposition2
import io.reactivex.rxjava3.core.Single
import product.slider.AdditionalProduct
import product.slider.ProductLooks

interface ProductRepository {
    /**
     * Returns the base product type, while the SKU, URL key and URL lookups below return the full
     * Product2 type.
     */
    fun getProducts(): Single<ProductsData<ProductBase>>
    fun getSearchProducts(
        url: String,
        shouldMapCategoryFilters: Boolean
    ): Single<ProductsData<ProductBase>>

    fun getProductsBySkus(skus: List<String>): Single<ProductsData<Product2>>
    fun getProductsForSkus(skus: List<String>): Single<ProductsData<Product2>>
    fun getProduct(sku: String): Single<Product2>
    fun getProductByUrlKey(urlKey: String): Single<Product2>
    fun getProductsByUrl(
        url: String,
        shouldMapCategoryFilters: Boolean
    ): Single<ProductsData<Product2>>

    fun getCategoryFilters(url: String): Single<List<AdditionalProduct>>
    fun getProductInfo(sku: String): Single<ProductLooks>
    fun filterProducts(parameterMap: Map<String, String>): Single<Message>
    fun getProductPrice(sku: String): Single<ProductFabricSamplesData>
    fun getBrands(): Single<List<ValueProposition2>>
}
