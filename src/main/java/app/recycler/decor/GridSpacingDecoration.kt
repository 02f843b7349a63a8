/*
 * Gives every RecyclerView item a bottom offset and gives each item but the last a right offset;
 * both pixel sizes are read from dimension resources once, at construction.
 */
package app.recycler.decor

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.campaign2.DimenRes

class GridSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val rightSpacing = context.resources.getDimensionPixelSize(DimenRes.itemSpacingRight)
    private val bottomSpacing = context.resources.getDimensionPixelSize(DimenRes.itemSpacingBottom)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = bottomSpacing
        // With no adapter attached, the right offset is left as set by super; with 5 items,
        // positions 0 to 3 get right spacing and position 4 does not.
        val adapterSize = parent.adapter?.itemCount ?: return

        if (parent.getChildAdapterPosition(view) < adapterSize.dec()) {
            outRect.right = rightSpacing
        }
    }
}
