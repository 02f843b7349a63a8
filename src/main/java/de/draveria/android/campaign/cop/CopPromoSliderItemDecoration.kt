/*
 * Spaces the items of the promo slider. Each item gets a bottom margin, and every item except the
 * last gets a right margin. Both margins are read once from dimension resources when the
 * decoration is created.
 */
package de.draveria.android.campaign.cop

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import de.draveria.android.R

class CopPromoSliderItemDecoration(
        context: Context
) : RecyclerView.ItemDecoration() {
    private val sideMargin = context.resources.getDimensionPixelSize(R.dimen.slider_element_side_margin)
    private val bottomMargin = context.resources.getDimensionPixelSize(R.dimen.slider_element_bottom_margin)

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = bottomMargin

        // With no adapter attached only the bottom margin applies. Otherwise the final position,
        // itemCount - 1, gets no right margin, so the slider ends without a trailing gap.
        parent.adapter?.let { adapter ->
            val position = parent.getChildAdapterPosition(view)
            if (position < adapter.itemCount - 1) { // not the last element
                outRect.right = sideMargin
            }
        }
    }
}
