/*
 * Closed set of product-list rows: a product cell with its wishlist flag, a call-to-action button,
 * or a paragraph, so a when over them needs no else branch.
 */
package app.display.state

import de.draveria.android.dragonfly.domain.entities.components.CtaButton
import de.draveria.android.dragonfly.domain.entities.components.Paragraph
import de.draveria.android.dragonfly.domain.entities.components.ProductCell

sealed class PlpListItem {

    data class ProductListItem(val product: ProductCell, val isInWishlist: Boolean) :
        PlpListItem()

    data class CtaButtonListItem(val ctaButton: CtaButton) : PlpListItem()

    data class ParagraphListItem(val paragraph: Paragraph) : PlpListItem()
}
