package de.draveria.android.dragonfly.ui.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 * Check if last visible item of grid is within [buffer] items of the last index
 * @param buffer Skip number of items to check if it is near last index
 * @receiver LazyGridState and its value could be false or true based on last item index is reached from buffer value
 */
fun LazyGridState.isNearLastItem(buffer: Int): Boolean {
    // With no visible items the index falls back to 0, which the next line reports as not near the
    // end.
    val index = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
    // For example, with 20 items and a buffer of 5, this is true once the last visible index
    // reaches 15.
    return index != 0 && index >= layoutInfo.totalItemsCount - buffer
}

/**
 * Indices of the visible items, leaving out the last and the first item when less than
 * [threshold] of their size lies inside the viewport offsets.
 */
@Composable
fun LazyListState.visibleItemsWithThreshold(threshold: Float): List<Int> {
    // Keyed on this state, so a different LazyListState gets its own derived state. It recomputes
    // only when the layoutInfo it reads changes.
    return remember(this) {
        derivedStateOf {
            val originalList = layoutInfo.visibleItemsInfo

            if (layoutInfo.totalItemsCount == 0) {
                emptyList()
            } else {
                val fullyVisibleItemsList = originalList.toMutableList()

                val lastItem = fullyVisibleItemsList.last()
                val viewportCenter =
                    layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset
                if (lastItem.offset + (lastItem.size * threshold) > viewportCenter) {
                    fullyVisibleItemsList.removeLast()
                }

                // firstOrNull is used because removing the last item can empty a one-item list.
                val firstItem = fullyVisibleItemsList.firstOrNull()
                if (firstItem != null &&
                    (firstItem.offset + (firstItem.size * (1 - threshold)) < layoutInfo.viewportStartOffset)
                ) {
                    fullyVisibleItemsList.removeFirst()
                }

                fullyVisibleItemsList.map { it.index }
            }
        }
    }.value
}
