/*
 * Builds selection-dialog rows from products, labelled by size.
 */
package app.selection2

import javax.inject.Provider
import android.content.res.Resources
import app.catalog.SimpleProduct
import de.draveria.shared.view.SelectionDialog

class ProductSelectionMapper(resourcesProvider: Provider<Resources>) : BaseSelectionMapper<SimpleProduct>(resourcesProvider) {
    /**
     * Availability comes from quantity alone. Quantity 0 appends the unavailable suffix and gives
     * no warning, while 3 leaves the size plain with the plural warning.
     */
    fun toSelectionItem(item: SimpleProduct) =
        SelectionDialog.SelectionItem(
            label = withAvailability(
                labelText = item.size,
                isAvailable = item.quantity > 0,
            ),
            warningLabel = quantityLabel(
                quantity = item.quantity,
            ),
        )
}
