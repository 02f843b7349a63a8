/*
 * Bottom sheet that lists language variants, with one LanguageVariantSelectionView per item. The
 * binding exists only between onCreateView and onDestroyView. Rows are added in onViewCreated,
 * when the container is already inflated. A tap first dismisses the sheet and then hands the
 * chosen item to onLanguageSelected.
 */
package de.draveria.android.oneapplication.features.country.variant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import countryselection.LanguageItem
import databinding.LanguageVariantBottomSheetBinding

class LanguageVariantSelectionBottomSheet(
    private val languageVariants: List<LanguageItem> = emptyList(),
    private val onLanguageSelected: (LanguageItem) -> Unit = {}
) : BottomSheetDialogFragment() {

    private val onItemClick: (LanguageItem) -> Unit = { language ->
        dismiss()
        onLanguageSelected(language)
    }

    private var _binding: LanguageVariantBottomSheetBinding? = null
    // Throws if read before onCreateView or after onDestroyView.
    val binding: LanguageVariantBottomSheetBinding get() = _binding!!

    private fun populateLanguageVariants() {
        languageVariants.forEach { language ->
            binding.container.addView(
                LanguageVariantSelectionView(requireContext())
                    .apply { bind(language, onLanguageClick = onItemClick) })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return LanguageVariantBottomSheetBinding.inflate(inflater, container, false)
            .also { this._binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view can be destroyed while the fragment lives on, so the reference is dropped here
        // to avoid holding the old hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateLanguageVariants()
    }

    companion object

}
