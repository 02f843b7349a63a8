/*
 * Puts margin on both sides of every item that has an adapter position, so neighbouring items are
 * two margins apart. For example, a margin of 8 px leaves 16 px between items.
 */
package app.product.pdp

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

internal class SpacingItemDecoration(@Px private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val index = parent.getChildAdapterPosition(view)
        // A view with no adapter position keeps whatever offsets super set.
        if (index == RecyclerView.NO_POSITION) return

        outRect.right = margin
        outRect.left = margin
    }
}
