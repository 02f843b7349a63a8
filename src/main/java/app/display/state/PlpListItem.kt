package app.display.state

import de.draveria.android.dragonfly.domain.entities.components.CtaButton
import de.draveria.android.dragonfly.domain.entities.components.Paragraph
import de.draveria.android.dragonfly.domain.entities.components.ProductCell

/**
 * Closed set of rows for the product list, so a when over it needs no else branch.
 */
internal sealed class PlpListItem {

    data class DisplayedProductCell(val info: ProductCell, val isAddedToWishlist: Boolean) :
        PlpListItem()

    data class DisplayedCtaButton(val ctaButton: CtaButton) : PlpListItem()

    data class DisplayedParagraph(val paragraph: Paragraph) : PlpListItem()
}
