/*
 * Pairs a description with an image and an optional link string.
 */
package de.draveria.domain.entities.product

import de.draveria.domain.entities.Image

data class ValueProposition(
    val description: String,
    val image: Image,
    val link: String?,
)
