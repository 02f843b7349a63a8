/*
 * Limits snapping to at most pagesLimit pages away from the start page in either direction, and
 * never below page 0.
 */
package pager

import androidx.compose.foundation.pager.PagerSnapDistance

class PageLimitSnapPosition(
    private val pagesLimit: Int
) : PagerSnapDistance {

    override fun calculateTargetPage(
        startPage: Int,
        suggestedTargetPage: Int,
        velocity: Float,
        pageSize: Int,
        pageSpacing: Int,
    ): Int {
        // Long arithmetic keeps the bounds from overflowing Int. For example, with startPage 5,
        // pagesLimit 2 and a suggested page of 10, the bounds are 3 to 7, so the result is 7.
        return suggestedTargetPage.coerceIn(
            maxOf(startPage.toLong() - pagesLimit.toLong(), 0L).toInt(),
            minOf(startPage.toLong() + pagesLimit.toLong(), Int.MAX_VALUE.toLong()).toInt(),
        )
    }

    override fun equals(other: Any?): Boolean {
        return other is PageLimitSnapPosition && pagesLimit == other.pagesLimit
    }

    override fun hashCode(): Int {
        return pagesLimit.hashCode()
    }
}
