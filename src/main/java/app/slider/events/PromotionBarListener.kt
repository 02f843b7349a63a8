/*
 * A view-level callback for promotion bar clicks. Unlike its sibling listeners, implementers must
 * provide it.
 */
package app.slider.events

import app.catalog.PromotionBarItem
import app.content.BaseView

interface PromotionBarListener : BaseView {
    fun onPromotionBarItemClicked(promotionBarItem: PromotionBarItem)
}
