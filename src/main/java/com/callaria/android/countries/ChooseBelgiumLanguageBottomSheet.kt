/*
 * A bottom sheet dialog offering two country choices, France and the Netherlands, each shown as a
 * BelgiumVersionSelectionItem. The rows are built and added to the container once, in init.
 * Picking a row dismisses the sheet and then passes the chosen Country to onShopChanged. Every
 * call to show registers a show listener that forces the sheet fully open as soon as it appears.
 */
package com.callaria.android.countries

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.LinearContainerBinding
import app.nav.DrawableRes
import app.nav.StyleIds
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.callaria.android.domain.countries.Country

class ChooseBelgiumLanguageBottomSheet(
    context: Context,
    private val onShopChanged: (Country) -> Unit
) : BottomSheetDialog(context) {
    private val binding = LinearContainerBinding.inflate(LayoutInflater.from(context))

    /**
     * Both rows share this one handler, so closing the sheet and forwarding the choice happen the
     * same way for each country.
     */
    private val onItemClick: (Country) -> Unit = { shop ->
        dismiss()
        onShopChanged(shop)
    }

    init {
        setContentView(binding.root)
        addCountryItems()
    }

    override fun show() {
        // Set just before each show; setOnShowListener replaces any earlier listener, so repeated
        // shows don't stack handlers.
        setOnShowListener(::onShown)
        super.show()
    }

    private fun onShown(di: DialogInterface) {
        expand()
    }

    // Opens the sheet fully expanded
    private fun expand() {
        val bottomSheet = findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet)
        // If the Material bottom-sheet container isn't found, findViewById returns null and the
        // sheet keeps its default state.
        bottomSheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
    }

    private fun addCountryItems() {
        val countries = listOf(
            BelgiumVersionSelectionItem(context).bindCountry(
                StyleIds.franceTitle,
                StyleIds.franceSubtitle,
                DrawableRes.franceFlag,
                Country.FRANCE,
                onItemClick
            ),
            BelgiumVersionSelectionItem(context).bindCountry(
                StyleIds.netherlandsTitle,
                StyleIds.netherlandsSubtitle,
                DrawableRes.netherlandsFlag,
                Country.NETHERLANDS,
                onItemClick
            )
        )

        with(binding) {
            countries.forEach { content.addView(it) }
        }
    }
}
