/*
 * Contract for the top promotional bar: item attach changes and showing one tab.
 */
package app.campaign3

import android.view.View
import app.content.BaseView
import de.draveria.domain.entities.campaign.TopPromotionalBarTab

interface TopPromoBarView : BaseView {
    fun onItemAttachedChanged(itemView: View, isAttached: Boolean)
    fun showTopPromotionalBar(promotionalBarTab: TopPromotionalBarTab)
}
