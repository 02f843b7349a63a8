/*
 * Adds bottom spacing under every slider item and right spacing after each one except the last.
 * The pixel sizes are read once from dimension resources when the decoration is created.
 */
package app.campaign3

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.campaign2.DimenRes

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val rightSpacing = context.resources.getDimensionPixelSize(DimenRes.rightSpacing)
    private val bottomSpacing = context.resources.getDimensionPixelSize(DimenRes.bottomSpacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        outRect.bottom = bottomSpacing

        val adapter = parent.adapter
        // With 3 items, positions 0 and 1 get right spacing and position 2 does not; a view with
        // no adapter position (-1) also gets it.
        if (adapter != null && parent.getChildAdapterPosition(view) < adapter.itemCount - 1) {
            outRect.right = rightSpacing
        }
    }
}
