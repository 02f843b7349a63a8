/*
 * Builds selection-dialog rows from size selections.
 */
package app.selection2

import javax.inject.Provider
import android.content.res.Resources
import de.draveria.shared.view.SelectionDialog
import product.slider.SizeSelection

class QuantitySelectionMapper(resourcesProvider: Provider<Resources>) : BaseSelectionMapper<SizeSelection>(resourcesProvider) {
    /**
     * The available flag sets both the label suffix and whether the row can be selected. The stock
     * warning uses quantity alone, so an unavailable size may still show one.
     */
    fun toSelectionItem(item: SizeSelection): SelectionDialog.SelectionItem =
        SelectionDialog.SelectionItem(
            label = withAvailability(item.label, item.available),
            isSelectable = item.available,
            warningLabel = quantityLabel(
                quantity = item.quantity,
            ),
        )
}
