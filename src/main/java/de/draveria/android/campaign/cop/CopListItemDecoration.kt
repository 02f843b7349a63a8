/*
 * Spaces the rows of the club campaign grid. Every row gets a bottom gap. When there is more than
 * one column, campaign rows also get half the spacing on the side that faces the neighbouring
 * column.
 */
package de.draveria.android.campaign.cop

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CopListItemDecoration(private val spacing: Int, private val spanCount: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // The cast assumes a GridLayoutManager, so the spanIndex read below is a column index.
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams

        outRect.bottom = spacing

        // Any nonzero spanIndex counts as the right column. Integer halving drops odd remainders:
        // a spacing of 15 gives 7 on each side.
        if (spanCount > 1 && parent.getChildViewHolder(view) is CampaignViewHolder) {
            // if campaign is in right column
            if (layoutParams.spanIndex != 0) {
                outRect.left = spacing / 2
            } else {
                outRect.right = spacing / 2
            }
        }
    }
}
