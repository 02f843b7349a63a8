/*
 * Shows a section's promotion bar items in a PromotionListView and forwards each tapped item to
 * the home listener. The click listener is replaced on every bind, so only the latest section's
 * callback is active.
 */
package com.callaria.android.base.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.catalog.PromotionBarSection
import app.slider.events.HomeListener
import promotion2.PromotionListView

class PromotionBarViewHolder(
    private val promotionBarView: PromotionListView,
    private val rowInterface: HomeListener
) : RecyclerView.ViewHolder(promotionBarView) {
    fun bind(section: PromotionBarSection) {
        promotionBarView.setItems(section.promotionBar.items)
        promotionBarView.onItemClickListener = { promotionItem ->
            rowInterface.onPromotionBarItemClicked(promotionItem)
        }
    }
}
