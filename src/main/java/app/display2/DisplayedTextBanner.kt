package app.display2

import de.draveria.android.dragonfly.domain.entities.components.TextBanner

/**
 * A homepage text banner as the list shows it.
 */
data class DisplayedTextBanner(val banner: TextBanner) : DisplayedProductBase()
