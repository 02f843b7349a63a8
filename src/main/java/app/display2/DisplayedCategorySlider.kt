package app.display2

import de.draveria.android.dragonfly.domain.entities.components.SliderCategory

/**
 * A homepage category slider as the list shows it.
 */
data class DisplayedCategorySlider(val item: SliderCategory) : DisplayedProductBase()
