package de.draveria.android.presentation.views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class VerticalSpaceItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Offsets are in pixels. Right drops to 0 when g0 equals state.b() - 1, and left drops to
        // 0 when g0 is 0.
        outRect.right = if (parent.g0(view) != state.b() - 1) spacing else 0
        outRect.left = if (parent.g0(view) != 0) spacing else 0
    }
}
