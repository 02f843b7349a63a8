/*
 * Holds one block of text as a serializable component, written with the type name "paragraph" when
 * encoded as a PlpComponent.
 */
package de.draveria.android.dragonfly.domain.entities.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("paragraph")
data class Paragraph(val content: String) : PlpComponent
