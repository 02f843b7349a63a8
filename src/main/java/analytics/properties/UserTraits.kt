/*
 * Holds the user's email, which every event property object here carries as its traits.
 */
package analytics.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.draveria.android.dragonfly.infrastructure.analytics.properties.UserTraits")
public data class UserTraits(val email: String)
