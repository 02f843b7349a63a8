/*
 * Turns catalog data into slider items, one AdditionalProduct per simple variant, combining the
 * variant's own fields with its parent product's name and nullable brand name.
 */
package app.products

import app.catalog.Product2
import app.catalog.ProductsData
import product.slider.AdditionalProduct

class ProductMapper {
    fun mapProducts(productsData:ProductsData<Product2>): List<AdditionalProduct> {
        // Output follows product order, then simple order; a product without simples adds nothing.
        return productsData.products.flatMap { product ->
            product.simples.map { simple ->
                AdditionalProduct(
                        simple.sku,
                        simple.size,
                        simple.quantity,
                        simple.isSoldOut,
                        simple.finalPrice,
                        simple.originalPriceIfDiscounted,
                        simple.product.name,
                        simple.product.brand?.name,
                        simple.bigImage
                )
            }
        }
    }
}
