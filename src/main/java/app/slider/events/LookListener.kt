/*
 * Look, look bubble and promotion callbacks; all default to no-ops, so implementers override only
 * the events they handle.
 */
package app.slider.events

import app.catalog.Look
import app.catalog.LookBubble
import app.content.BaseView

interface LookListener : BaseView {
    fun onLookItemClicked(look: Look) {}
    fun onLookSelected(lookSlug: String, lookTrackingName: String) {}
    fun onLookDeeplinkClicked(lookSlug: String, lookTrackingName: String) {}
    fun onPromotionViewed(promotionName: String) {}
    fun onPromotionDeeplinkClicked(deeplink: String, promotionName: String) {}
    fun onLookListRefreshed() {}
    fun onLookBubbleClicked(lookBubble: LookBubble) {}
    fun onLooksMoreClicked() {}
}
