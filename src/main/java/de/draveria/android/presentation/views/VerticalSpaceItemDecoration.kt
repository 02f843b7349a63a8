package de.draveria.android.presentation.views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class VerticalSpaceItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Offsets are in pixels. Right drops to 0 for the last item, and left drops to 0 for the
        // first.
        outRect.right = if (parent.getChildAdapterPosition(view) != state.itemCount - 1) spacing else 0
        outRect.left = if (parent.getChildAdapterPosition(view) != 0) spacing else 0
    }
}
