/*
 * A slider row holding a label pair; a debounced click anywhere on the row tells the
 * SliderCallback to close the slider.
 */
package de.draveria.android.recentlyviewed

import app.ui.binding.LabelPairBinding
import de.draveria.shared.setDebouncedClickListener
import app.ui.recentlyviewed.SliderCallback
import app.ui.recentlyviewed.SliderViewHolder

class RvpSliderCtaItem(binding: LabelPairBinding, private val rowInterface: SliderCallback) :
    SliderViewHolder(binding.root) {

    init {
        with(binding) {
            rowLayout.setDebouncedClickListener {
                rowInterface.onSliderClosed()
            }
        }
    }

}
