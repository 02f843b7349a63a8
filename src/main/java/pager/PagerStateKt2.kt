/*
 * The absolute scroll position in page size units. For example, page 2 with a page size of 100 and
 * a fraction of 0.3 gives 230.
 */
package pager

import androidx.compose.foundation.pager.PagerState
import numeric.NumberUtils

internal fun PagerState.pagerScrollPosition(): Long {
    return currentPage.toLong() * pageSize + NumberUtils.roundToLong(currentPageOffsetFraction * pageSize)
}
