/*
 * Passes the section's background color and tabs, together with the screen width read from the
 * root view's context, to the TopPromotionalBarView, which is itself the item view. A tab click
 * forwards the clicked tab to showTopPromotionalBar.
 */
package de.draveria.android.campaign.cop

import androidx.recyclerview.widget.RecyclerView
import de.draveria.android.view.TopPromotionalBarView
import de.draveria.domain.entities.campaign.TopPromotionalBarSection
import de.draveria.shared.screenWidth as getScreenWidth
import app.campaign3.ThemeDayBannerView
import app.campaign3.TopPromoBarView

class PromotionBarViewHolder(
    private val promotionBar: TopPromotionalBarView,
    val rowInterface: TopPromoBarView
) :
    RecyclerView.ViewHolder(promotionBar), ThemeDayBannerView {

    fun bind(section: TopPromotionalBarSection) {
        val backgroundColor = section.backgroundColor
        val tabs = section.tabs

        promotionBar.setTabs(
            backgroundColor = backgroundColor,
            tabs = tabs,
            screenWidth = itemView.rootView.context.getScreenWidth(),
            onTabClickedListener = { tab ->
                rowInterface.showTopPromotionalBar(tab)
            })
    }
}
