package analytics.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Product added to cart event properties
 *
 */
@Serializable
data class ProductAddedToCartEventProperties(
    @SerialName("product_id")
    val productId: String,
    @SerialName("click_source")
    val clickSource: String,
    @SerialName("category")
    val category: String,
    @SerialName("name")
    val name: String,
    @SerialName("brand")
    val brand: String,
    @SerialName("price")
    val price: Double,
    @SerialName("quantity")
    val quantity: Int,
    @SerialName("currency")
    val currency: String,
    @SerialName("tmp_page_name")
    val pageName: String?,
    @SerialName("tmp_user_traits")
    val traits: UserTraits?
)
