/*
 * Shows a bottom-sheet dialog with one selectable row per Belgium country variant, and reports the
 * chosen country's code through changeShopLocaleListener. The rows are built once at construction.
 * Picking one dismisses the sheet and then calls the listener, and show() makes the sheet open
 * fully expanded.
 */
package de.draveria.android.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import country.Country
import app.ui.binding.LinearContainerBinding
import de.draveria.android.presentation.views.BelgiumVersionSelectionItem
import de.draveria.android.setDialogWidthForTablet
import res.R

class ChooseBelgiumLanguageBottomSheet(
    context: Context,
    private val belgiumVariants: List<Country>,
    var changeShopLocaleListener: (shopLocaleId: String) -> Unit
) : BottomSheetDialog(context) {
    /**
     * Dismisses before calling the listener, so the listener runs after the dialog has started
     * closing. The country code is what gets passed as the shop locale id.
     */
    private val itemClickListener: (Country) -> Unit = { shop ->
        dismiss()
        changeShopLocaleListener(shop.countryCode)
    }

    private val binding: LinearContainerBinding = LinearContainerBinding.inflate(LayoutInflater.from(context))

    /**
     * Content and rows are set in init, so each instance adds the variants exactly once. An empty
     * list leaves an empty sheet.
     */
    init {
        setContentView(binding.root)
        addVariantItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogWidthForTablet()
    }

    private fun expandBottomSheet() {
        val parentLayout: View? =
            findViewById(R.id.design_bottom_sheet)
        // If the Material sheet container is not found, the sheet keeps its default state.
        if (parentLayout != null) {
            BottomSheetBehavior.from(parentLayout).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun show() {
        // Expansion is hooked to the show event, so it runs once the dialog's views exist.
        setOnShowListener { expandBottomSheet() }
        super.show()
    }

    private fun addVariantItems() {
        belgiumVariants.forEach {
            binding.container.addView(BelgiumVersionSelectionItem(context).apply {
                bind(it, itemClickListener)
            })
        }
    }
}
