package app.display2

import de.draveria.android.dragonfly.domain.entities.components.HeroBanner

/**
 * A homepage hero banner as the list shows it.
 */
data class DisplayedHeroBanner(val item: HeroBanner) : DisplayedProductBase()
