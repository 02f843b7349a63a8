/*
 * Carries a product-view analytics payload that kotlinx.serialization encodes under the listed
 * SerialName keys.
 */
package analytics.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Page name and traits serialize under keys with a tmp_ prefix, unlike their property names.
 */
@Serializable
data class ProductViewedEventProperties(
    @SerialName("product_id") val productId: String,
    @SerialName("name") val name: String,
    @SerialName("price") val price: Double,
    @SerialName("currency") val currency: String,
    @SerialName("tmp_page_name") val pageName: String?,
    @SerialName("tmp_user_traits") val traits: UserTraits?,
)
