/*
 * A view-level hook for promotion clicks with an empty default body. The promotion name may be
 * null.
 */
package app.slider.events

import app.content.BaseView

interface PromotionListener : BaseView {

    fun onPromotionClicked(promotionName: String?) {
    }
}
