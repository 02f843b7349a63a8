/*
 * Spaces a horizontal list by adding spacing to both sides of each inner gap, with no space before
 * the first item or after the last.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        with(outRect) {
            // With three items and spacing 8, each gap between items is 16 wide and both outer
            // edges get 0.
            right = if (parent.getChildAdapterPosition(view) != state.itemCount - 1) spacing else 0
            left = if (parent.getChildAdapterPosition(view) != 0) spacing else 0
        }
    }
}
