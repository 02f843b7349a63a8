/*
 * Serializable model data with nullable glab and usdz strings plus a required XrModelSize.
 */
package de.draveria.android.dragonfly.domain.entities.product

import kotlinx.serialization.Serializable

@Serializable
data class XrModel(
    val glab: String?,
    val usdz: String?,
    val size: XrModelSize
)
