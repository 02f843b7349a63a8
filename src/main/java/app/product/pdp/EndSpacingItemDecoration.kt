package app.product.pdp

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

// this margin item decoration only sets the right margin of views, skipping the last
internal class EndSpacingItemDecoration(@Px private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Without an adapter the item count is unknown, so no offset is added.
        val adapter = parent.adapter ?: return
        val index = parent.getChildAdapterPosition(view)
        // Every item except the last gets a right margin, e.g. 5 items gives positions 0 to 3 a
        // margin.
        if (index < adapter.itemCount - 1) {
            outRect.right = margin
        }
    }
}
