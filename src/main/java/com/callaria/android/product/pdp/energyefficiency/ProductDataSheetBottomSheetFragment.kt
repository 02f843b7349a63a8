/*
 * A bottom sheet dialog with a close button and a download button. Analytics events are tracked
 * when the dialog is shown, when it is dismissed, and when download is clicked. The show listener
 * is attached in onViewCreated and calls C0(false) on the sheet's BottomSheetBehavior. Download
 * tracks the event, navigates the activity up, and then dismisses the sheet.
 */
package com.callaria.android.product.pdp.energyefficiency

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.analytics2.AnalyticsTracker
import app.binding2.ImageButtonBinding
import app.ui.res.BottomSheetIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.callaria.android.base.navigateUp
import de.draveria.shared.base.BaseBottomSheetDialogFragment
import de.draveria.shared.setDebouncedClickListener

class ProductDataSheetBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Must be assigned before the dialog is shown or dismissed, because the listeners read it and
     * a lateinit property throws if it is unset.
     */
    lateinit var analytics: AnalyticsTracker

    private var binding: ImageButtonBinding? = null

    private fun setupDialogListeners() {
        // This replaces any show listener already set on the dialog, and it does nothing while the
        // dialog is null.
        dialog?.setOnShowListener { di -> onShowDialog(di) }
    }

    /**
     * The base dismissal runs first; the dismiss event is tracked after it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissDialog(dialog)
    }

    private fun onShowDialog(di: DialogInterface) {
        analytics.trackFilterApply()
        // If the dialog is not a BottomSheetDialog or the sheet view is not found, the behavior
        // call is skipped.
        val list = (di as? BottomSheetDialog)?.findViewById<FrameLayout>(BottomSheetIds.bottomSheet)
        list?.let { sheet -> BottomSheetBehavior.from(sheet).C0(false) }
    }

    private fun onDismissDialog(di: DialogInterface) {
        analytics.trackNotificationOpen()
    }

    fun requireBinding(): ImageButtonBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ImageButtonBinding.inflate(inflater, container, false)

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialogListeners()

        requireBinding().productDataSheetCloseButton.setDebouncedClickListener {
            dismiss()
        }

        // The debounced listener guards against repeated taps tracking the event and navigating
        // more than once.
        requireBinding().productDataSheetDownloadButton.setDebouncedClickListener {
            analytics.trackWishlistOpen()
            requireActivity().navigateUp()
            dismiss()
        }
    }
}
