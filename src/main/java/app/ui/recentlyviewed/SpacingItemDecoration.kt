/*
 * Adds a fixed right margin after each slider item except the last. The margin is read in pixels
 * from the sliderItemSpacing dimension once, at construction.
 */
package app.ui.recentlyviewed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import resources.Dimens

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(
        Dimens.sliderItemSpacing
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Every item except the last one gets spacing on its right side.
        parent.adapter?.let { adapter ->
            if (parent.getChildAdapterPosition(view) < adapter.itemCount - 1) {
                outRect.right = spacing
            }
        }
    }
}
