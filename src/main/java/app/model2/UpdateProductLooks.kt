/*
 * A PdpAction carrying a slider section; null is a permitted value.
 */
package app.model2

import product.slider.SliderSection

data class UpdateProductLooks(
    val productLooksSlider: SliderSection?
) : PdpAction()
