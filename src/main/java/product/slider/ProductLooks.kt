/*
 * Wraps one optional SliderSection for product looks.
 */
package product.slider

data class ProductLooks(
    val productLooksSlider: SliderSection?
)
