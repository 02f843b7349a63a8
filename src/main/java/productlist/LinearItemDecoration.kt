/*
 * Gives every item that has an adapter position the same left and right margin, leaving top and
 * bottom at zero.
 */
package productlist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearItemDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, keeps the zero offsets from
        // super.
        if (position == RecyclerView.NO_POSITION) return
        outRect.right = margin
        outRect.left = margin
    }
}
