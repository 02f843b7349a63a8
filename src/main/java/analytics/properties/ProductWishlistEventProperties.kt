/*
 * Holds a product event's properties for kotlinx.serialization; productId and clickSource are
 * required, and the other fields may be null.
 */
package analytics.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductWishlistEventProperties(
    @SerialName(value = "product_id")
    val productId: String,
    @SerialName(value = "click_source")
    val clickSource: String,
    val position: Int?,
    @SerialName(value = "tmp_page_name")
    val pageName: String?,
    @SerialName(value = "page_label")
    val pageLabel: String?,
    @SerialName(value = "page_type")
    val pageType: String?,
    @SerialName(value = "tmp_user_traits")
    val traits: UserTraits?,
)
