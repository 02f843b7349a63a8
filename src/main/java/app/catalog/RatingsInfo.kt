/*
 * Summarises ratings as an average, a total count and an optional link.
 */
package app.catalog

data class RatingsInfo(
    val avgRating: Float,
    val totalRatings: Int,
    val link: String?
)
