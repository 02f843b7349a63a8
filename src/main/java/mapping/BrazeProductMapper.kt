package mapping

import com.braze.models.outgoing.BrazeProperties
import tracking.TrackingProduct

/**
 * The product fields that go with a Braze product event.
 */
object BrazeProductMapper {

    fun toBrazeProperties(product: TrackingProduct): BrazeProperties = BrazeProperties()
        .addProperty("product_id", product.productId)
        .addProperty("currency", product.currencyCode)
        .addProperty("price", product.price ?: "")
}
