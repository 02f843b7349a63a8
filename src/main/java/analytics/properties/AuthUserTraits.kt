/*
 * Serializable user traits that pair an email with its identification source, which is written
 * under the JSON key "type".
 */
package analytics.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.draveria.android.dragonfly.infrastructure.analytics.properties.AuthUserTraits")
data class AuthUserTraits(
    val email: String,
    @SerialName("type") val userIdentificationSource: String
)
