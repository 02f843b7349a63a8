/*
 * Spaces out the items of a grid: every item gets `spacing` below it, and campaign cells in
 * multi-column grids get half the spacing on one side.
 */
package de.draveria.android.campaign.cop

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NewCopListItemDecoration(private val spacing: Int, private val spanCount: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val params = view.layoutParams as GridLayoutManager.LayoutParams

        outRect.bottom = spacing

        if (spanCount > 1) {
            val viewHolder = parent.getChildViewHolder(view)

            if (viewHolder is CampaignViewHolder) {
                // First-column cells get half on the right and other cells half on the left, so
                // two columns with spacing 8 end up 4 + 4 apart.
                if (params.spanIndex != 0) {
                    outRect.left = spacing / 2
                } else {
                    outRect.right = spacing / 2
                }
            }
        }
    }
}
