/*
 * Holds a product promotion ready for display, with its text, imagery, tracking data and
 * wishlist-flagged product cells.
 */
package app.display2

import de.draveria.android.dragonfly.domain.entities.common.AppImage
import de.draveria.android.dragonfly.domain.entities.common.Events
import de.draveria.android.dragonfly.domain.entities.common.Image

/**
 * Copies the promotion's fields unchanged, except that each item becomes a DisplayedProductCell.
 */
data class DisplayedProductPromotion(
    val type: String,
    val topline: String?,
    val headline: String?,
    val headlineLogo: Image?,
    val ctaText: String?,
    val image: AppImage,
    val products: List<DisplayedProductCell>,
    val trackingLabel: String,
    val events: Events
) : DisplayedProductBase()
