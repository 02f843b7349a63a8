package app.display2

import de.draveria.android.dragonfly.domain.entities.components.OmnibusDirective

/**
 * The homepage's price notice (Omnibus directive) as the list shows it.
 */
data class DisplayedOmnibusDirective(val item: OmnibusDirective) : DisplayedProductBase()
