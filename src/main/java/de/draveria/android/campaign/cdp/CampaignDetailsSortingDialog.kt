/*
 * A bottom sheet that lets the user pick the product sorting for the campaign detail page and
 * reports the choice as fragment results. The current sorting comes in through nav args and
 * pre-checks one radio button. Choosing an option sets the sorting result and dismisses the sheet,
 * and every dismissal sets the dismissed result. CampaignDetailsFragment listens for these keys,
 * so the Event constants must match the strings it uses.
 */
package de.draveria.android.campaign.cdp

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.campaign2.R
import app.ui.binding.RadioFilterBinding
import campaign.args.CampaignDetailsSortingDialogArgs as SortingDialogArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.draveria.domain.entities.campaign.Sorting

class CampaignDetailsSortingDialog : BottomSheetDialogFragment(), DialogInterface.OnDismissListener {
    private val args: SortingDialogArgs by navArgs()

    private var _binding: RadioFilterBinding? = null
    val binding: RadioFilterBinding get() = _binding!!

    override fun getTheme(): Int = R.style.Theme_App_BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = RadioFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one after a selection, so choosing an option
        // sends both results.
        setFragmentResult(Event.DIALOG_DISMISSED, bundleOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The initial option is checked before the listener is attached, so pre-checking does not
        // fire onSortingChecked and close the sheet at once.
        applyCurrentSorting()
        bindListeners()
    }

    private fun applyCurrentSorting() {
        // PRICE maps to the first option, QUANTITY to the second, and STANDARD or anything else to
        // the third. sortingForId is the inverse mapping, and the two must stay aligned.
        when (args.sortingType) {
            Sorting.PRICE -> binding.firstOption.isChecked = true
            Sorting.QUANTITY -> binding.secondOption.isChecked = true
            else -> binding.thirdOption.isChecked = true
        }
    }

    private fun bindListeners() {
        binding.optionGroup.setOnCheckedChangeListener { _, id -> onSortingChecked(id) }
        binding.closeButton.setOnClickListener { onDismissClicked(it) }
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    private fun onSortingChecked(id: Int) {
        setFragmentResult(
            Event.DIALOG_SORTING,
            bundleOf(Event.SELECTED_SORTING to sortingForId(id)),
        )
        dismiss()
    }

    /**
     * Any id other than the first two options maps to STANDARD.
     */
    private fun sortingForId(id: Int) = when (id) {
        R.id.firstOption -> Sorting.PRICE
        R.id.secondOption -> Sorting.QUANTITY
        else -> Sorting.STANDARD
    }

    companion object {
        object Event {
            const val DIALOG_SORTING: String = "dialog_sorting"
            const val DIALOG_DISMISSED: String = "dialog_dismissed"
            const val SELECTED_SORTING = "selected_sorting"
        }
    }
}
