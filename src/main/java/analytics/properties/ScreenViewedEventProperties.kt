/*
 * Holds screen-view properties for kotlinx.serialization under snake_case keys; pageName is
 * required, and page type and label default to null.
 */
package analytics.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScreenViewedEventProperties(
    @SerialName("page_type")
    val pageType: String? = null,
    @SerialName("page_label")
    val pageLabel: String? = null,
    @SerialName("tmp_page_name")
    val pageName: String,
    @SerialName("tmp_user_traits")
    val traits: UserTraits?,
)
