/*
 * Holds a product-click analytics payload that kotlinx.serialization encodes under the snake_case
 * keys named by each SerialName, so Kotlin property names never appear in the output.
 */
package analytics.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every value, including the nullable ones, must be supplied at
 * construction.
 */
@Serializable
data class ProductClickedProperties(
    @SerialName("product_id") val productId: String,
    @SerialName("click_source") val clickSource: String,
    @SerialName("position") val position: Long?,
    @SerialName("algolia_index") val algoliaIndex: String?,
    @SerialName("algolia_query_id") val algoliaQueryId: String?,
    @SerialName("algolia_product_id") val algoliaProductId: String?,
    @SerialName("algolia_tracking_enabled") val algoliaTrackingEnabled: Boolean?,
    @SerialName("tmp_page_name") val pageName: String?,
    @SerialName("tmp_user_traits") val traits: UserTraits?,
)
