/*
 * Serializable XR model dimensions; any of the four measurements may be null.
 */
package de.draveria.android.dragonfly.domain.entities.product

import kotlinx.serialization.Serializable

@Serializable
data class XrModelSize(
    val width: Float?,
    val height: Float?,
    val depth: Float?,
    val length: Float?
)
