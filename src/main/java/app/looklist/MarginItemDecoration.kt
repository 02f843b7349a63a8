/*
 * Adds top and bottom spacing of the given size around every list item except footer rows.
 */
package app.looklist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import common.FooterItem

class MarginItemDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Footer holders, and a list with no adapter, keep the zero offsets set by the superclass
        // call.
        if (parent.getChildViewHolder(view) is FooterItem || parent.adapter == null) {
            return
        } else {
            outRect.top = margin
            outRect.bottom = margin
        }
    }
}
