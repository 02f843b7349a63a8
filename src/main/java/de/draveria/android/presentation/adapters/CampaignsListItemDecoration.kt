package de.draveria.android.presentation.adapters

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.draveria.shared.base.HeaderFooterViewHolder

class CampaignsListItemDecoration(
        private val spacing: Int,
        private val spanCount: Int
        ) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The cast assumes a GridLayoutManager, and any other layout manager throws
        // ClassCastException.
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        val viewHolder = parent.getChildViewHolder(view)
        // Headers and footers get no spacing.
        if (viewHolder is HeaderFooterViewHolder) {
            return
        }

        outRect.bottom = spacing
        // The first column pads right, the last pads left and middle columns pad both, half each,
        // so the gutter between two columns totals spacing. Full-span rows have spanIndex 0 and
        // get right padding.
        if (spanCount > 1) {
            if (params.spanIndex != 0) {
                outRect.left = spacing / 2
                if (params.spanIndex + params.spanSize < spanCount) {
                    outRect.right = spacing / 2
                }
            } else {
                outRect.right = spacing / 2
            }
        }
    }
}
