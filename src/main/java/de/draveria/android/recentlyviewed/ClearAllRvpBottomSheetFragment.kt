/*
 * Shows a confirm/cancel sheet for clearing recently viewed items and reports the choice to the
 * host through the fragment result API under REQUEST_KEY. The confirm and cancel buttons each post
 * their own result and then dismiss. onDismiss then posts RESULT_DISMISSED, so every way of
 * closing, including the close icon, ends with a dismissed result. On tablets a plain
 * AppCompatDialog replaces the bottom sheet, and its width is fixed on each resume.
 */
package de.draveria.android.recentlyviewed

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.ButtonPairBinding
import de.draveria.shared.isTablet
import de.draveria.shared.setDebouncedClickListener
import app.campaign2.DimenRes
import logging.Logger

class ClearAllRvpBottomSheetFragment : BottomSheetDialogFragment() {

    private var binding: ButtonPairBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because binding is null outside
     * that span.
     */
    val bindingOrNull: ButtonPairBinding
        get() = binding!!

    private fun sendDismissResult() {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(RESULT_KEY to RESULT_DISMISSED),
        )
    }

    private fun initViews() = with(bindingOrNull) {
        rvpClearAllConfirmButton.setDebouncedClickListener {
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(RESULT_KEY to RESULT_CONFIRMED),
            )
            // Dismissing here also triggers onDismiss, so RESULT_DISMISSED follows
            // RESULT_CONFIRMED under the same key.
            dismiss()
        }

        rvpClearAllCancelButton.setDebouncedClickListener {
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(RESULT_KEY to RESULT_REJECTED),
            )
            dismiss()
        }

        // Posts no result itself; the only result from the icon is the dismissed one sent by
        // onDismiss.
        rvpClearAllCloseIcon.setDebouncedClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ButtonPairBinding.inflate(inflater, container, false)
        // The view comes from the binding, and the view returned by super is not used.
        return bindingOrNull.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is no longer referenced from the
        // fragment.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the fixed width is applied again each time the fragment
        // returns.
        if (requireContext().isTablet()) adjustDialogWidth()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        if (requireContext().isTablet()) {
            // Uses the fragment's theme, so tablets get a centered dialog instead of a sliding
            // sheet.
            AppCompatDialog(requireContext(), theme)
        } else super.onCreateDialog(savedInstanceState)

    override fun onDismiss(dialog: DialogInterface) {
        sendDismissResult()
        super.onDismiss(dialog)
    }

    // On tablets the dialog gets a fixed width while keeping its current height
    private fun adjustDialogWidth() {
        try {
            val width = resources.getDimensionPixelSize(DimenRes.tabletDialogWidth)
            val window = dialog?.window
            if (window != null) {
                // Only the width changes; the window's current height value is passed back
                // unchanged.
                window.setLayout(width, window.attributes.height)
            }
        } catch (exception: Resources.NotFoundException) {
            // A missing dimension is only logged, and the dialog keeps its default width.
            Logger.d(exception)
        }
    }

    companion object {
        const val REQUEST_KEY = "RVP_CLEAR_ALL_REQUEST_KEY"
        const val RESULT_KEY = "RVP_CLEAR_ALL_RESULT"

        const val RESULT_CONFIRMED = "RVP_CLEAR_ALL_RESULT_CONFIRMED"
        const val RESULT_REJECTED = "RVP_CLEAR_ALL_RESULT_REJECTED"
        const val RESULT_DISMISSED = "RVP_CLEAR_ALL_RESULT_DISMISSED"
    }
}
