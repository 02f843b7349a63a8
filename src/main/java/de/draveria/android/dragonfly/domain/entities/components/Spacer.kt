/*
 * Declares a stateless search-menu spacer, serialized under the "spacer" type name.
 */
package de.draveria.android.dragonfly.domain.entities.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("spacer")
data object Spacer : SearchMenuComponent
