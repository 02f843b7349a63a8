/*
 * Banner click and tracking callbacks; both default to doing nothing.
 */
package app.slider.events

import app.content.BaseView

interface BannerTrackingListener : BaseView {
    fun onBannerClicked(url: String, promotionName: String?, position: Int?, imageUrl: String?) {}
    fun onTrackingEvent(trackingName: String?) {}
}
