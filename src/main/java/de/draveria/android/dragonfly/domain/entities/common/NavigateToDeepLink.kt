/*
 * Tap action holding a URL, decoded when the JSON "action" field equals "NavigateToDeepLink".
 */
package de.draveria.android.dragonfly.domain.entities.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
@SerialName(value = "NavigateToDeepLink")
data class NavigateToDeepLink(override val url: String) : OnTap(), OnTapWithUrl
