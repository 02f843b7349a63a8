/*
 * Gives every RecyclerView item a bottom gap and every item except the adapter's last a right gap,
 * with both sizes read once from dimension resources when the decoration is built.
 */
package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.nav.DimenRes

class SpacingItemDecoration(context: Context): RecyclerView.ItemDecoration() {
    private val horizontalSpacing = context.resources.getDimensionPixelSize(DimenRes.HORIZONTAL_SPACING)
    private val verticalSpacing = context.resources.getDimensionPixelSize(DimenRes.VERTICAL_SPACING)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        outRect.bottom = verticalSpacing

        val adapter = parent.adapter
        // A view whose adapter position is unknown reports -1, which is below itemCount - 1, so it
        // still gets the right gap.
        if (adapter != null && parent.getChildAdapterPosition(view) < adapter.itemCount - 1) {
            outRect.right = horizontalSpacing
        }
    }
}
