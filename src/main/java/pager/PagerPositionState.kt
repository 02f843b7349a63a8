/*
 * Holds the pager's current page and its offset fraction in observable state, fed by measure
 * results, snaps and scroll deltas. Each page change made through updateCurrentPageAndOffset also
 * moves pageRequest, which is built with 30 pages backward and 100 forward. lastKnownKey records
 * the first visible page's key after each measure so that findPageForKey can look the page up
 * again by key. snapToPage clears that key.
 */
package pager

import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerState
import lazylayout.PageKeyLookup
import lazylayout.PageRequestState
import state.mutableFloatStateOf
import state.mutableIntStateOf

class PagerPositionState(
    currentPage: Int,
    currentPageOffsetFraction: Float,
    private val pagerState: PagerState,
) {
    private val currentPageState = mutableIntStateOf(currentPage)
    private val offsetFractionState = mutableFloatStateOf(currentPageOffsetFraction)
    val pageRequest =
        PageRequestState(currentPage = currentPage, preloadBackward = 30, preloadForward = 100)

    private var lastKnownKey: Any? = null
    private var hasMeasured: Boolean = false

    private fun updateCurrentPage(page: Int) {
        currentPageState.intValue = page
    }

    private fun updateOffsetFraction(offsetFraction: Float) {
        offsetFractionState.floatValue = offsetFraction
    }

    private fun updateCurrentPageAndOffset(page: Int, offsetFraction: Float) {
        updateCurrentPage(page)
        pageRequest.updatePage(page)
        updateOffsetFraction(offsetFraction)
    }

    fun scrollBy(delta: Int) {
        // A page size of 0 adds nothing, which avoids dividing by zero. For example, a delta of 50
        // with a page size of 200 adds 0.25.
        val fraction = if (pagerState.pageSize == 0) 0.0f else delta.toFloat() / pagerState.pageSize
        updateOffsetFraction(currentPageOffsetFraction + fraction)
    }

    /**
     * The index for the current page.
     */
    val currentPage: Int
        get() = currentPageState.intValue

    /**
     * The offset fraction in page size units from the current [currentPage].
     */
    val currentPageOffsetFraction: Float
        get() = offsetFractionState.floatValue

    fun findPageForKey(pageProvider: PagerLazyLayoutItemProvider, viewportPageIndex: Int): Int {
        val currentPage = PageKeyLookup.findPageForKey(pageProvider, lastKnownKey, viewportPageIndex)

        // The current page changes only when the key lookup disagrees with the viewport index.
        if (viewportPageIndex != currentPage) {
            updateCurrentPage(currentPage)
            pageRequest.updatePage(viewportPageIndex)
        }

        return currentPage
    }

    fun snapToPage(page: Int, offsetFraction: Float) {
        updateCurrentPageAndOffset(page, offsetFraction)
        lastKnownKey = null
    }

    fun setOffsetFraction(offsetFraction: Float) {
        updateOffsetFraction(offsetFraction)
    }

    fun onMeasureResult(measureResult: PagerMeasureResult) {
        lastKnownKey = measureResult.firstVisiblePage?.key

        // An initial measure with no visible pages leaves the constructor's page intact. After the
        // first non-empty measure, every later result applies, and an empty result then falls back
        // to page 0.
        if (hasMeasured || measureResult.visiblePages.isNotEmpty()) {
            hasMeasured = true
            updateCurrentPageAndOffset(
                measureResult.firstVisiblePage?.index ?: 0,
                measureResult.currentPageOffsetFraction
            )
        }
    }
}
