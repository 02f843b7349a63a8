package app.display2

import de.draveria.android.dragonfly.domain.entities.components.ColorSplitBanner

/**
 * A homepage colour split banner as the list shows it.
 */
data class DisplayedColorSplitBanner(val banner: ColorSplitBanner) : DisplayedProductBase()
