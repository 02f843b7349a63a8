package analytics.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Feature viewed event properties
 *
 */
@Serializable
data class FeatureViewedProperties(
    @SerialName("feature_category")
    val featureCategory: String,
    @SerialName("feature_name")
    val featureName: String,
    @SerialName("feature_label")
    val featureLabel: String?,
    @SerialName("page_label")
    val pageLabel: String?,
    @SerialName("page_type")
    val pageType: String?,
    @SerialName("tmp_page_name")
    val pageName: String?,
    @SerialName("tmp_user_traits")
    val traits: UserTraits?
) {

}
