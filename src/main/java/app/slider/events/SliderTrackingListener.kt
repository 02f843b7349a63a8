/*
 * Slider and element click tracking callbacks, both no-ops by default.
 */
package app.slider.events

import app.content.BaseView

interface SliderTrackingListener : BaseView {
    fun onSliderClicked(sliderName: String?) {}
    fun onElementClicked(url: String, promotionName: String?, elementName: String, position: Int, elementsCount: Int) {}
}
