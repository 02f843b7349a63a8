/*
 * Shows the navigation-arg variants in a bottom sheet and reports the outcome under
 * REQUEST_SELECTION. A tap in the adapter sets variantSelected, posts the selected index and
 * dismisses. A dismissal without a pick posts an empty bundle instead. So a listener gets one
 * result per dismissal, with or without KEY_SELECTED_VARIANT. The variant list height is capped at
 * 55% of the screen, and the sheet opens expanded in landscape.
 */
package de.draveria.android.view.selection.rvp

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.RecyclerBinding
import de.draveria.android.recentlyviewed.RecentlyViewedProductVariantParcel
import de.draveria.shared.expandBottomSheetOnShow
import de.draveria.shared.screenHeight as getScreenHeight
import de.draveria.shared.isLandscape
import de.draveria.shared.setDebouncedClickListener
import app.recentlyviewed.RecentlyViewedVariantAdapter
import app.recentlyviewed.RvpVariantSelectionDialogArgs
import app.campaign2.AppThemeResources
import app.campaign2.ResourceIdsPrimary
import app.campaign2.StringRes

class RvpVariantSelectionDialog : BottomSheetDialogFragment(),
    DialogInterface.OnDismissListener {
    /**
     * Read lazily; items are first accessed in onViewCreated.
     */
    private val args by navArgs<RvpVariantSelectionDialogArgs>()

    lateinit var binding: RecyclerBinding

    /**
     * dismiss() also runs onDismiss, which sends no second result once a variant was picked.
     */
    private var variantSelected = false

    /**
     * The flag must be set before dismiss(), because onDismiss checks it to skip the empty result.
     */
    private val selectionAdapter = RecentlyViewedVariantAdapter { selectedIndex ->
        variantSelected = true
        setFragmentResult(REQUEST_SELECTION, bundleOf(KEY_SELECTED_VARIANT to selectedIndex))
        dismiss()
    }

    override fun getTheme(): Int {
        return AppThemeResources.dialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned here before onViewCreated uses it; reading binding earlier throws.
        binding = RecyclerBinding.inflate(layoutInflater, container, false)

        // The container is the root view that the ConstraintSet below clones and rewrites.
        return binding.container
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Report the dismissal without a selected variant
        if (!variantSelected) setFragmentResult(REQUEST_SELECTION, bundleOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconView.setDebouncedClickListener { dismiss() }

        binding.titleView.text = getString(StringRes.variantSelectionTitle)

        binding.listView.adapter = selectionAdapter

        // Limit the variant container to 55% of the screen height
        with(ConstraintSet()) {
            clone(binding.container)
            // With a 2000 px tall screen this gives (2000 * 0.55f).toInt() = 1100 px.
            constrainHeight(
                ResourceIdsPrimary.variantContainer,
                (requireContext().getScreenHeight() * 0.55f).toInt()
            )
            applyTo(binding.container)
        }

        if (requireContext().isLandscape()) {
            dialog?.let { dialog -> dialog.expandBottomSheetOnShow() }
        }

        selectionAdapter.submitList(
            args.items.map(RecentlyViewedProductVariantParcel::toDomain)
                .toList()
        )
    }

    /**
     * Listeners read KEY_SELECTED_VARIANT from the REQUEST_SELECTION bundle; it is absent when
     * nothing was picked.
     */
    companion object {
        const val REQUEST_SELECTION = "RVP_VARIANT_SELECTION_REQUEST_KEY"
        const val KEY_SELECTED_VARIANT = "selected_variant_key"
    }
}
