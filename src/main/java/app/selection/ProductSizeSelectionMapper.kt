/*
 * Copies a Product's size, formatted price, sold-out flag and reserved flag, in that order, into
 * the size-selection dialog item.
 */
package app.selection

import de.draveria.android.view.selection.SelectionProductSizeDialogFragment
import de.draveria.domain.entities.product.Product

class ProductSizeSelectionMapper {

    fun map(item: Product) = SelectionProductSizeDialogFragment.ProductSizeSelectionItem(
            item.productSize, item.priceFormatted, item.isSoldOut, item.isReserved
        )
}
