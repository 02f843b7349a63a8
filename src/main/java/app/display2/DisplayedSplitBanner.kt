package app.display2

import de.draveria.android.dragonfly.domain.entities.components.SplitBanner

/**
 * One half of a homepage split banner; each half is its own list entry.
 */
data class DisplayedSplitBanner(val item: SplitBanner.Item) : DisplayedProductBase()
