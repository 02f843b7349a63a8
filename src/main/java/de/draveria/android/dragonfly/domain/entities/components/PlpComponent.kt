/*
 * Sealed serializable root, so its subtypes such as Paragraph form a closed, polymorphically
 * encoded set.
 */
package de.draveria.android.dragonfly.domain.entities.components

import kotlinx.serialization.Serializable

@Serializable
sealed interface PlpComponent
