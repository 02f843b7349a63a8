/*
 * Sets the gaps around grid items. Every holder gets a bottom margin except ThemeDayBannerView
 * ones, and campaign cards in multi-column grids share the margin with their neighbour.
 */
package app.campaign3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.draveria.android.campaign.cop.CampaignViewHolder

class CampaignItemDecoration(private val margin: Int, private val columns: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val lp = view.layoutParams as GridLayoutManager.LayoutParams
        with(parent.getChildViewHolder(view)) {
            outRect.bottom = when {
                this is ThemeDayBannerView -> 0
                else -> margin
            }

            // Column 0 gets half the margin on its right and any other column gets half on its
            // left, so with margin 16 two side-by-side cards end up 16 apart.
            if (columns > 1 && this is CampaignViewHolder) {
                if (lp.spanIndex == 0) {
                    outRect.right = margin / 2
                } else {
                    outRect.left = margin / 2
                }
            }
        }
    }
}
