/*
 * Scroll listener that, on every scroll, takes the value circleIndicator.n returns for the layout
 * manager and calls onSnapPositionChanged only when it differs from the last value reported.
 */
package de.draveria.android.view

import androidx.recyclerview.widget.RecyclerView
import me.relex.circleindicator.CircleIndicator2

class OnCircleIndicatorRecyclerViewPageChangeListener(
    private val circleIndicator: CircleIndicator2,
    private val onSnapPositionChanged: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * Starts at -1, so the first scroll reports any non-negative position.
     */
    private var currentPosition: Int = -1

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        val snapPosition = circleIndicator.n(recyclerView.layoutManager)
        if (currentPosition != snapPosition) {
            onSnapPositionChanged(snapPosition)
            currentPosition = snapPosition
        }
    }
}
