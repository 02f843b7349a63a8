/*
 * A two-row size and quantity picker: the first row is for the main product and the second for an
 * additional product. The setters write labels and enabled state onto the row views and cache each
 * spinner's item list and selected value. setupListeners attaches debounced clicks that run the
 * registered action and then open a SelectionDialog from that cache. The cache is read at click
 * time, so listeners can be wired before any data arrives.
 */
package com.callaria.android.product.pdp

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.catalog.AdditionalProductsInfo
import app.binding2.DualItemBinding
import de.draveria.shared.layoutInflater
import de.draveria.shared.setDebouncedClickListener
import de.draveria.shared.view.SelectionDialog
import de.draveria.shared.view.SelectionDialog.DialogData
import de.draveria.shared.view.SelectionDialog.SelectionItem
import app.nav.StyleIds
import product.slider.SizeSelection
import app.core.mvi.createRange

class SizeAndQuantitySelectorsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Inflated straight into this layout, so both rows are children of this view.
     */
    internal val binding: DualItemBinding = DualItemBinding.inflate(layoutInflater, this, true)

    /**
     * Each pair holds the dialog items and the selected value. It stays null until its setter
     * runs, and while it is null a click opens no dialog.
     */
    private var sizeSelectionData: Pair<List<SelectionItem>, String>? = null
    private var quantitySelectionData: Pair<List<SelectionItem>, String>? = null

    private var secondarySizeSelectionData: Pair<List<SelectionItem>, String>? = null
    private var secondaryQuantitySelectionData: Pair<List<SelectionItem>, String>? = null
    /**
     * Run on click before the dialog opens. If they are never set, the clicks only show dialogs.
     */
    private var secondarySizeAction: (() -> Unit)? = null
    private var secondaryQuantityAction: (() -> Unit)? = null
    private var sizeAction: (() -> Unit)? = null
    private var quantityAction: (() -> Unit)? = null
    /**
     * Empty until bindAdditionalProducts runs. A size dialog opened before then gets an empty
     * title.
     */
    private var sizeDialogTitle: String = ""
    private var secondaryDialogTitle: String = ""

    init {
        layoutParams =  LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    // The request key is also used as the dialog's fragment tag.
    private fun showSelectionDialog(
        fragmentManager: FragmentManager,
        title: String,
        selectionRequestKey: String,
        selectionData: Pair<List<SelectionItem>, String>?
    ) {
        // The caller's action callback has already run by this point, so a click with no cached
        // data still triggers it.
        if (selectionData == null) return
        SelectionDialog
            .newInstance(
                DialogData(
                    title,
                    selectionRequestKey,
                    selectionData.first,
                    selectionData.second
                )
            )
            .show(fragmentManager, selectionRequestKey)
    }

    /**
     * The text is set even when the spinner is hidden for lack of stock.
     */
    private fun setSecondaryQuantity(hasStock: Boolean, selectionItems: List<SelectionItem>, selected: String) {
        with(binding.secondItem.quantitySpinner) {
            isVisible = hasStock
            text = selected
        }
        secondaryQuantitySelectionData = Pair(selectionItems, selected)
    }

    private fun setSecondarySize(
        selectionItems: List<SelectionItem>,
        selectionLabel: String,
        selectionValue: String,
    ) {
        with (binding.secondItem) {
            val isEnabled = selectionItems.isNotEmpty()
            sizeSpinner.isEnabled = isEnabled
            arrowIcon.isVisible = isEnabled
            priceView.isEnabled = selectionItems.isNotEmpty()
            priceView.text = selectionLabel
            // findLast picks the last item with a matching label, and that item's warning becomes
            // the note. The note shows only when a warning exists and the list is non-empty.
            val selectedLabel = selectionItems.findLast { it.label == selectionLabel }?.warningLabel
            with(availabilityNoteLabel) {
                isVisible = selectedLabel != null && isEnabled
                text = selectedLabel
            }
            // The value is cached rather than the label. With no selected size, both label and
            // value fall back to the selector hint.
            secondarySizeSelectionData = Pair(selectionItems, selectionValue)
        }
    }

    fun isPrimaryAvailabilityNoteVisible(): Boolean =
        binding.firstItem.availabilityNoteLabel.isVisible

    fun isSecondaryAvailabilityNoteVisible(): Boolean =
        binding.secondItem.availabilityNoteLabel.isVisible

    fun bindAdditionalProducts(
        additionalProductsInfo: AdditionalProductsInfo?,
        additionalProductSizesSelectionItems: List<SelectionItem>,
        selectedAdditionalProductSize: SizeSelection?,
        additionalProductQuantity: Int,
        isLoadingAdditionalProducts: Boolean,
        isMainProductAvailable: Boolean
    ) {
        // Both titles are set before the early return below, so they are updated even when the
        // second row stays hidden.
        val defaultTitle = context.getString(StyleIds.select_size_title)
        sizeDialogTitle = additionalProductsInfo?.mainSelectionOverlayTitle
            ?: defaultTitle
        secondaryDialogTitle = additionalProductsInfo?.additionalSelectorOverlayTitle
            ?: defaultTitle
        with(binding.secondItem.root) {
            // The second row appears only when there is additional-product info and the main
            // product is available. It stays disabled while loading.
            isVisible = additionalProductsInfo != null && isMainProductAvailable
            isEnabled = !isLoadingAdditionalProducts
        }

        if (additionalProductsInfo == null || !isMainProductAvailable) return

        binding.secondItem.priceView.text = additionalProductsInfo.additionalSelectorHint
        binding.secondItem.quantitySpinner.text = additionalProductQuantity.toString()
        val selectedLabel = selectedAdditionalProductSize?.label
            ?: additionalProductsInfo.additionalSelectorHint
        val selectedValue = selectedAdditionalProductSize?.value
            ?: additionalProductsInfo.additionalSelectorHint
        setSecondarySize(
            additionalProductSizesSelectionItems,
            selectedLabel,
            selectedValue
        )

        // With no selected size, maxQuantity is 0, so the secondary quantity spinner is hidden.
        // Its items come from createRange, each labelled by its number.
        val maxQuantity = selectedAdditionalProductSize?.quantity ?: 0
        val data = createRange(maxQuantity).map { SelectionItem(label = it.toString()) }
        setSecondaryQuantity(maxQuantity > 0, data, additionalProductQuantity.toString())
    }

    fun setPrimaryActions(onSizeSpinnerAction: () -> Unit, onQuantitySpinnerAction: () -> Unit) {
        sizeAction = onSizeSpinnerAction
        quantityAction = onQuantitySpinnerAction
    }

    fun setSecondaryActions(onSizeSpinnerAction: () -> Unit, onQuantitySpinnerAction: () -> Unit) {
        secondarySizeAction = onSizeSpinnerAction
        secondaryQuantityAction = onQuantitySpinnerAction
    }

    /**
     * Public so callers can open the secondary size dialog outside the spinner click too.
     */
    fun showSecondarySizeDialog(fragmentManager: FragmentManager) {
        showSelectionDialog(
            fragmentManager,
            secondaryDialogTitle,
            "secondary_size_selection_dialog",
            secondarySizeSelectionData
        )
    }

    /**
     * A quantity of 0 or below hides the spinner. The data is still cached, but the early return
     * leaves the old text in place.
     */
    fun setQuantityOptions(quantity: Int, selected: String) {
        val hasStock = quantity > 0
        val data = createRange(quantity).map { it.toString() }.map { SelectionItem(label = it) }
        quantitySelectionData = Pair(data, selected)
        with(binding.firstItem.quantitySpinner) {
            isVisible = hasStock
            if (!hasStock) return
            text = selected
        }
    }

    fun setupListeners(fragmentManager: FragmentManager) {
        // The quantity title is resolved once here. Size titles are read when clicked, so later
        // bindAdditionalProducts calls change them.
        val quantityDialogTitle = context.getString(StyleIds.select_quantity_title)
        binding.firstItem.sizeSpinner.setDebouncedClickListener {
            sizeAction?.invoke()
            showSelectionDialog(
                fragmentManager,
                sizeDialogTitle,
                "size_selection_dialog",
                sizeSelectionData
            )
        }
        binding.firstItem.quantitySpinner.setDebouncedClickListener {
            quantityAction?.invoke()
            showSelectionDialog(
                fragmentManager,
                quantityDialogTitle,
                "quantity_selection_dialog",
                quantitySelectionData
            )
        }
        binding.secondItem.sizeSpinner.setDebouncedClickListener{
            secondarySizeAction?.invoke()
            showSecondarySizeDialog(fragmentManager)
        }
        binding.secondItem.quantitySpinner.setDebouncedClickListener{
            secondaryQuantityAction?.invoke()
            showSelectionDialog(
                fragmentManager,
                quantityDialogTitle,
                "secondary_quantity_selection_dialog",
                secondaryQuantitySelectionData
            )
        }
    }

    fun setSizeOptions(
        items: List<SelectionItem>,
        selected: String,
        selectionPrefix: String?
    ) = with(binding.firstItem) {
        sizeSelectionData = Pair(items, selected)
        // For example, prefix "EU" and selected "42" give "EU 42". A null prefix shows "42".
        val selectionLabel = if (selectionPrefix == null) selected else "$selectionPrefix $selected"
        priceView.isVisible = items.isNotEmpty()
        priceView.text = selectionLabel
        // A single item still shows its label, but the spinner is disabled and the arrow is
        // hidden.
        val isEnabled = items.size > 1
        sizeSpinner.isEnabled = isEnabled
        arrowIcon.isVisible = isEnabled
        // find takes the first matching label, while the secondary row uses findLast. Unlike
        // there, this note's visibility does not depend on the enabled state.
        val selectedLabel = items.find { it.label == selected }?.warningLabel
        with(availabilityNoteLabel) {
            isVisible = selectedLabel != null
            text = selectedLabel
        }
    }

    companion object
}
