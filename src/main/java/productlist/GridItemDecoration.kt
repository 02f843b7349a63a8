/*
 * Sets the left and right offsets of each grid cell from its span position. The phone branches
 * check span 1 as the last column, and the tablet branches check span 2. Footer and
 * content-infusion slider holders get zero offsets. Top and bottom offsets are never set here.
 */
package productlist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callaria.android.product.plp.ContentInfusionSliderViewHolder
import de.draveria.shared.isTablet
import common.FooterItem

class GridItemDecoration(
    private val margin: Int,
    private val verticalMargin: Int,
    private val maxColumns: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // This cast throws ClassCastException unless the RecyclerView uses a GridLayoutManager.
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        val innerAdapter = (parent.getChildViewHolder(view))

        //footer or content infusion slider
        if (innerAdapter is FooterItem || innerAdapter is ContentInfusionSliderViewHolder) {
            // Returning here leaves the zero offsets set by super.
            return
        }
        val isTablet = view.context.isTablet()

        val spanIndex = layoutParams.spanIndex
        // spanEnd is exclusive. On a two-column phone grid, a cell at span 1 with size 1 gives
        // spanEnd 2, which equals maxColumns and selects the mobile last-span branch.
        val spanEnd = spanIndex + layoutParams.spanSize

        // The branches are checked in order and the first match wins. A one-span cell at index 0
        // therefore takes the first branch even when maxColumns is 1.
        when {
            //1st span
            spanIndex == 0 && spanEnd == 1 -> {
                outRect.left = margin
                outRect.right = if (!isTablet) margin / 3 else 0
            }
            //last span for mobile
            !isTablet && spanIndex == 1 && spanEnd == maxColumns -> {
                outRect.right = margin
                outRect.left = margin / 3
            }
            //last span for tablet
            isTablet && spanIndex == 2 && spanEnd == maxColumns -> {
                outRect.right = margin
                outRect.left = 0
            }
            //full width span for tablet only
            isTablet && spanIndex == 0 && spanEnd == maxColumns -> {
                outRect.right = margin
                outRect.left = margin
            }
            //other spans
            else -> {
                // On a tablet the middle column (spanIndex 1, size 1) gets verticalMargin on both
                // sides.
                outRect.left = if (!isTablet) margin else verticalMargin
                outRect.right = if (!isTablet) margin else verticalMargin
            }
        }
    }
}
