/*
 * Groups the home screen listeners and adds a default no-op section-bound callback.
 */
package app.slider.events

interface HomeListener :
    HomeSliderItemListener,
    BannerTrackingListener,
    LookListener,
    HomeTrackingListener,
    PromotionBarListener {
    fun onSectionBound(promotionName: String?, position: Int, imageUrl: String? = null) {}
}
