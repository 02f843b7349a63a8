/*
 * Serializable pair of an average review score and the number of reviews.
 */
package de.draveria.android.dragonfly.domain.entities.product

import kotlinx.serialization.Serializable

@Serializable
data class ReviewsInfo(
    val average: Double,
    val count: Int
)
