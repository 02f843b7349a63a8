/*
 * Shows a bottom sheet listing product sizes from navigation arguments and returns the choice to
 * the previous screen as a fragment result under PRODUCT_VARIANT_SELECTION_REQUEST_KEY. Tapping an
 * available row sends a bundle holding the row position under SELECTED_VARIANT_KEY, sets
 * selectionSent and dismisses. Every dismissal, whether by row tap, close icon or otherwise, then
 * reaches sendResultAndPop. It sends an empty bundle only if nothing was sent yet, then pops this
 * destination. Binding and adapter exist only from onCreateView to onDestroyView, so binding must
 * not be read outside that span.
 */
package de.draveria.android.view.selection

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.RecyclerBinding
import res.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.draveria.shared.expandBottomSheetOnShow
import de.draveria.shared.screenHeight as getScreenHeight
import de.draveria.shared.isLandscape
import de.draveria.shared.setDebouncedClickListener
import kotlinx.parcelize.Parcelize

class SelectionProductSizeDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val PRODUCT_VARIANT_SELECTION_REQUEST_KEY = "PRODUCT_VARIANT_SELECTION_REQUEST_KEY"
        const val SELECTED_VARIANT_KEY = "selected_variant_key"
    }

    private val navArgs: SelectionProductSizeDialogFragmentArgs by navArgs()

    private var _binding: RecyclerBinding? = null

    val binding: RecyclerBinding
        get() = _binding!!

    private var adapter: ProductSizeAdapter? = null

    /**
     * Set before dismiss() so that the empty result from sendResultAndPop does not replace the
     * chosen size, because a later result under the same key replaces a pending one.
     */
    private var selectionSent = false

    /**
     * Runs on every dismissal. It signals under the request key unless a size was already sent, and
     * pops; the bundle it sends never contains SELECTED_VARIANT_KEY.
     */
    private fun sendResultAndPop() {
        if (isDetached) return

        val currentDestination = findNavController().currentDestination
        // Pops only while this dialog is the current destination, so a repeated dismissal after
        // the pop leaves the screen below in place.
        if (currentDestination != null && currentDestination.id == R.id.selectionProductSizeDialogFragment) {
            if (!selectionSent) setFragmentResult(PRODUCT_VARIANT_SELECTION_REQUEST_KEY, bundleOf())
            findNavController().popBackStack()
        }
    }

    override fun getTheme(): Int = R.style.ThemeOverlay_Frontend_BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecyclerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        adapter = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        sendResultAndPop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconView.setDebouncedClickListener {
            dismiss()
        }
        binding.titleView.text = navArgs.title
        adapter = ProductSizeAdapter(onItemSelected = { key ->
            setFragmentResult(PRODUCT_VARIANT_SELECTION_REQUEST_KEY, bundleOf(SELECTED_VARIANT_KEY to key))
            selectionSent = true
            dismiss()
        })
        binding.listView.adapter = adapter
        adapter?.submitItems(navArgs.selectionItems.toList(), navArgs.selectedItem)

        ConstraintSet().also {
            it.clone(binding.root)
            // Fixes the list height to 55% of the screen height whatever the item count, so a 2000
            // px screen gives a 1100 px list.
            it.constrainHeight(R.id.listView, (requireContext().getScreenHeight() * 0.55f).toInt())
            it.applyTo(binding.root)
        }

        if (requireContext().isLandscape()) {
            dialog?.expandBottomSheetOnShow()
        }
    }

    @Parcelize
    data class ProductSizeSelectionItem(
        val productSize: String?,
        val priceFormatted: String?,
        val isSoldOut: Boolean,
        val isReserved: Boolean,
    ) : Parcelable
}
