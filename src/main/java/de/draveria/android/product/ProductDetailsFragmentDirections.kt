/*
 * Builds the navigation action from the product details screen to the product size selection
 * dialog. The companion factory returns a private NavDirections implementation that holds the
 * title, size items and selected item. It reports the generated action id and packs the three
 * values into a Bundle each time arguments is read. Its equality and hash compare the item array
 * by contents, so two actions built from equal items count as equal.
 */
package de.draveria.android.product

import androidx.navigation.NavDirections

import android.os.Bundle

import de.draveria.android.view.selection.SelectionProductSizeDialogFragment

import java.util.Arrays

class ProductDetailsFragmentDirections private constructor() {
    companion object ProductDetailsFragmentDirectionsFactory {

        /**
         * The action is returned as NavDirections, so callers never see the concrete class.
         */
        fun actionToProductSelectionProductSizeDialog(title: String, selectionItems: Array<SelectionProductSizeDialogFragment.ProductSizeSelectionItem>,
                                                      selectedItem: String?): NavDirections {
            return ActionToProductSelectionProductSizeDialog(title, selectionItems, selectedItem)
        }
    }

    private class ActionToProductSelectionProductSizeDialog(private val title: String,
                                                            private val selectionItems: Array<SelectionProductSizeDialogFragment.ProductSizeSelectionItem>,
                                                            private val selectedItem: String?) : NavDirections {
        // Navigation action id
        override val actionId: Int get() {
            return R.id.action_productDetailsFragment_to_productSelectionProductSizeDialog
        }

        // Navigation arguments
        override val arguments: Bundle get() {
            // A fresh Bundle is built on every read; the keys "title", "selectionItems" and
            // "selectedItem" are the names the values travel under, and a null selectedItem is
            // stored as a null string.
            with(Bundle()) {
                putString("title", this@ActionToProductSelectionProductSizeDialog.title)
                putParcelableArray("selectionItems", selectionItems)
                putString("selectedItem", this@ActionToProductSelectionProductSizeDialog.selectedItem)
                return this
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToProductSelectionProductSizeDialog) return false

            if (title != other.title) return false
            // Arrays.equals compares element by element, whereas != on arrays compares references,
            // so two actions with equal items would otherwise differ.
            if (!Arrays.equals(selectionItems, other.selectionItems)) return false
            if (selectedItem != other.selectedItem) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            // The 31-multiplier chain mirrors the fields in equals, and Arrays.hashCode hashes
            // contents. For example, a null selectedItem adds 0 after the last multiply, so equal
            // actions always get equal hashes.
            result = 31 * result + Arrays.hashCode(selectionItems)
            result = 31 * result + (selectedItem?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionProductDetailsFragmentToProductSelectionProductSizeDialog(title=$title, selectionItems=${Arrays.toString(selectionItems)}, selectedItem=$selectedItem)"
        }
    }
}
