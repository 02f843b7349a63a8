/*
 * Adds a slider product click hook that carries the slider name and position, empty by default.
 */
package app.slider.events

import app.catalog.Product2

interface SliderProductListener : ProductSliderListener {
    fun onSliderProductClicked(
        sliderName: String?,
        product: Product2,
        position: Int,
    ) {
    }
}
