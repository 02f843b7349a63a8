/*
 * Serializable payload for web view screen events. Each field is written under an explicit "tmp_"
 * key rather than its Kotlin name, so renaming a property does not change the output.
 */
package analytics.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.draveria.android.dragonfly.infrastructure.analytics.properties.WebViewScreenViewedEventProperties")
public data class WebViewScreenViewedEventProperties(
    @SerialName("tmp_page_name") val pageName: String,
    @SerialName("tmp_user_traits") val traits: UserTraits?,
    @SerialName("tmp_web_view_url") val url: String,
    @SerialName("tmp_web_view_path") val path: String,
)
