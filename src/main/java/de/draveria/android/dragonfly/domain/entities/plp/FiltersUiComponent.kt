/*
 * Sealed marker type whose subtypes kotlinx.serialization encodes and decodes polymorphically,
 * tagging each with a class discriminator.
 */
package de.draveria.android.dragonfly.domain.entities.plp

import kotlinx.serialization.Serializable

@Serializable
sealed interface FiltersUiComponent
