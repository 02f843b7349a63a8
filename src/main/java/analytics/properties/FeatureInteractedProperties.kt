/*
 * Serializable analytics payload for one feature interaction, with each property mapped to a
 * snake_case JSON key through SerialName.
 */
package analytics.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The interaction label, page fields, traits and SKU accept null, while the feature category,
 * name, label and interaction type do not.
 */
@Serializable
@SerialName("de.draveria.android.dragonfly.infrastructure.analytics.properties.FeatureInteractedProperties")
data class FeatureInteractedProperties(
    @SerialName("feature_category") val featureCategory: String,
    @SerialName("feature_name") val featureName: String,
    @SerialName("feature_label") val featureLabel: String,
    @SerialName("interaction_label") val interactionLabel: String?,
    @SerialName("interaction_type") val interactionType: String,
    @SerialName("page_label") val pageLabel: String?,
    @SerialName("page_type") val pageType: String?,
    @SerialName("tmp_page_name") val pageName: String?,
    @SerialName("tmp_user_traits") val traits: UserTraits?,
    @SerialName("sku") val sku: String?
)
