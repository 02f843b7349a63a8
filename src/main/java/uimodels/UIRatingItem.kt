/*
 * Pairs an average value with a count for a list row's rating.
 */
package uimodels

data class UIRatingItem(
    val average: Double,
    val count: Int
)
