package app.recycler.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredGridSpacingDecoration(private val productSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Bottom spacing is set before the early return below, so every item gets it, even one
        // without staggered layout params.
        super.getItemOffsets(outRect, view, parent, state)

        outRect.bottom = productSpacing

        val staggeredParams =
            (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams) ?: return

        // This cast throws unless the parent uses a StaggeredGridLayoutManager.
        val layoutManager = parent.layoutManager as StaggeredGridLayoutManager

        // gets the span size from the view's tag to be able to adjust the spacing properly
        // the calculation differs according to the span size
        val spanSize = view.tag as? Float ?: 1f

        // Example: spacing 30, spanCount 2, offset 0 gives left 30 and right 15. Both values are
        // truncated by toInt().
        val spanCount = layoutManager.spanCount / spanSize
        val offset = (staggeredParams.spanIndex / spanSize)

        // we should calculate spacing like this
        // (spanCount - offset) / spanCount -> left
        // (offset + 1) / spanCount -> right

        val topOffset = spacingCalculation(offset + 1, spanCount)
        val bottomOffset = spacingCalculation(spanCount - offset, spanCount)

        // When this flag is set, left and right are zero and only bottom spacing applies.
        val useTopSpacing = staggeredParams.isFullSpan

        if (useTopSpacing) {
            outRect.left = 0
        } else {
            outRect.left = bottomOffset.toInt()
        }

        if (useTopSpacing) {
            outRect.right = 0
        } else {
            outRect.right = topOffset.toInt()
        }
    }

    /**
     * Scales productSpacing by the fraction offset / spanCount.
     */
    private fun spacingCalculation(offset: Float, spanCount: Float): Float {
        return productSpacing * (offset / spanCount)
    }
}
