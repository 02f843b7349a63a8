/*
 * Lays out promotion entries in a single horizontal row, with a background color and side margins
 * set once in init. setItems clears the row and rebuilds one equal-width item view per entry,
 * forwarding each click to onItemClickListener with that entry.
 */
package promotion2

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import app.catalog.PromotionBarItem
import app.nav.ColorRes
import app.nav.DimenRes

class PromotionListView constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        setBackgroundColor(context.getColor(ColorRes.promotionBarBackground))
        val itemSpacing = context.resources.getDimensionPixelSize(DimenRes.promotionBarMargin)
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(itemSpacing, 0, itemSpacing, 0)
        }
    }

    /**
     * Read at click time, so it may be set before or after setItems.
     */
    var onItemClickListener: ((PromotionBarItem) -> Unit)? = null

    fun setItems(promotionItems: Collection<PromotionBarItem>) {
        // Removes the previous item views, so repeated calls replace the row instead of appending
        // to it.
        removeAllViews()
        promotionItems.withIndex().forEach { (index, promotionItem) ->
            val promotionBarItemView = PromotionBarItemView(context)
            // Zero width with weight 1 splits the row equally, so three items each get one third.
            promotionBarItemView.layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
            }
            // Every item except the first shows a divider, so three items show two dividers.
            promotionBarItemView.bind(promotionItem, shouldShowDivider = index > 0)
            promotionBarItemView.setOnClickListener { onItemClickListener?.invoke(promotionItem) }
            addView(promotionBarItemView)
        }
    }

}
