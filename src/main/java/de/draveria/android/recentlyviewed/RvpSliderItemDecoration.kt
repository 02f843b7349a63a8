/*
 * Adds a fixed right-hand gap, read from a dimension resource, between slider cells, leaving the
 * final cell flush.
 */
package de.draveria.android.recentlyviewed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.draveria.android.R

internal class RvpSliderItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val sideMargin = context.resources.getDimensionPixelSize(R.dimen.slider_element_side_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        parent.adapter?.let { adapter ->
            val position = parent.getChildAdapterPosition(view)
            // No margin after the last item
            if (position < adapter.itemCount - 1) {
                // Example: ten products plus the CTA give positions 0 to 9 a gap, and the CTA at
                // position 10 gets none.
                outRect.right = sideMargin
            }
        }
    }
}
