/*
 * Adapts a (slider id, item index) callback to the fragment's slider position listener, passing
 * both values through unchanged.
 */
package com.callaria.android.product.pdp

class SliderPositionAction(
    private val fragment: ProductDetailsFragment
) : (Int, Int) -> Unit {

    override fun invoke(
        sliderId: Int,
        itemIndex: Int
    ) {
        fragment.sliderPositionListener.onPositionChanged(
            sliderId = sliderId,
            itemIndex = itemIndex
        )
    }
}
