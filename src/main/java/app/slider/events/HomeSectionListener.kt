package app.slider.events

/**
 * The home sections' own events (written from the callers: the tree lacks it): a big slider's
 * header button and a section's slider shown, beside the product slider events of the product
 * page's sliders, which the home's sliders share (their adapters take a [PdpSliderListener]).
 */
interface HomeSectionListener : PdpSliderListener {
    fun onSliderClicked(deeplink: String, promotionName: String?) {}

    fun onSectionShown(promotionName: String?) {}

    fun onSliderCtaClicked(deeplink: String, promotionName: String?) {}
}
