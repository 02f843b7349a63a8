/*
 * Gives the video rows of the rich-content list spacing above and below; all other rows keep the
 * base offsets.
 */
package de.draveria.android.campaign.cdp.richcontent

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class RichContentRecyclerDecoration(
        private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val vh = parent.i0(view)
        // Top and bottom both use spacing, so two adjacent video rows end up separated by twice
        // that value.
        if (vh is RichContentVideoViewHolder) {
            outRect.bottom = spacing
            outRect.top = spacing
        }
    }
}
