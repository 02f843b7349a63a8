/*
 * Adds spacing around the items of a campaign grid. Every item gets a bottom gap of bottomSpacing.
 * Items laid out by a staggered grid also get left and right gaps, and those gaps shift with the
 * item's column, so the outer edges get the full spacing while neighbouring columns share it.
 */
package de.draveria.android.campaign.cdp.grid

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class CampaignGridItemDecoration(
    private val bottomSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = bottomSpacing
        // Horizontal offsets are only applied for staggered grid items; the view tag holds the column ratio
        if (view.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            // The cast assumes the parent uses a StaggeredGridLayoutManager whenever the item has
            // staggered layout params; any other manager would throw here.
            val spanCount = (parent.layoutManager as StaggeredGridLayoutManager).spanCount.toFloat()
            val ratio = view.tag as? Float ?: 1f
            // Example with bottomSpacing 16, two spans and no Float tag (ratio 1): column 0 gets
            // left 16 and right 8, and column 1 gets left 8 and right 16, so the two columns meet
            // with 8 + 8.
            val columnSpan = spanCount / ratio
            val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            val spanIndex = layoutParams.spanIndex.toFloat()
            val columnIndex = spanIndex / ratio
            val right = bottomSpacing * ((columnIndex + 1) / columnSpan)
            val isFullSpan = layoutParams.isFullSpan
            // Full-span items keep zero side offsets and get only the bottom gap.
            outRect.left =
                if (isFullSpan) 0 else (bottomSpacing * ((columnSpan - columnIndex) / columnSpan)).toInt()
            outRect.right = if (!isFullSpan) right.toInt() else 0
        }
    }
}
