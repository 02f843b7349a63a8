/*
 * Data for a button holding title, style and events, serialized under the name "link_button".
 */
package de.draveria.android.dragonfly.domain.entities.components

import de.draveria.android.dragonfly.domain.entities.common.Events
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("link_button")
data class LinkButton(
    val title: String,
    val style: String,
    val events: Events
)
