/*
 * Shows a non-cancelable dialog whose one button closes it and dispatches CloseArAction to the
 * ArVariantsViewModel. The view model is fetched in initViews with the activity as scope, the view
 * binding lives from onCreateView until onDestroyView, and the window width is reapplied on every
 * resume.
 */
package com.callaria.android.ar.modelload

import app.ar.CloseArAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding2.TextButtonBinding
import de.draveria.shared.screenWidth as getScreenWidth
import de.draveria.shared.setDebouncedClickListener
import de.draveria.shared.base.shop.ShopSharedViewModelDialogFragment
import app.ui.util.DimenRes
import ar.braronix.ArVariantsViewModel

class ArModelLoadFailedDialogFragment : ShopSharedViewModelDialogFragment() {

    private lateinit var arViewModel: ArVariantsViewModel
    private var binding: TextButtonBinding? = null

    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, while
     * binding is null.
     */
    val binder get() = checkNotNull(binding)

    // Stretches the dialog to the screen width, keeping a margin on both sides.
    private fun adjustDialogWidth() {
        val margin = resources.getDimensionPixelSize(DimenRes.margin)
        // For example, a 1080 px screen with a 32 px margin gives a width of 1016 px.
        val width = requireContext().getScreenWidth() - margin * 2
        dialog?.window?.apply {
            // Keeps the window's current height. If there is no dialog or window yet, the safe
            // calls make this a no-op.
            setLayout(width, attributes.height)
        }
    }

    override fun initViews() {
        // The view model is requested with the activity rather than this dialog as owner.
        arViewModel = viewModelBuilder.get(viewModelFactory, requireActivity(), ArVariantsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TextButtonBinding.inflate(layoutInflater, container, false)
        return binder.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs here because the dialog window exists by resume, and it runs again on every resume.
        adjustDialogWidth()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back key and outside touches no longer close the dialog, so the button is the only
        // way out.
        setCancelable(false)

        binder.actionButton.setDebouncedClickListener {
            // The dialog is dismissed before the close action is dispatched.
            dismiss()
            arViewModel.dispatch(CloseArAction)
        }
    }

    companion object {
        /**
         * Uses the class's simple name as the fragment tag.
         */
        fun show(fragmentManager: FragmentManager) =
            ArModelLoadFailedDialogFragment()
                .show(fragmentManager, ArModelLoadFailedDialogFragment::class.java.simpleName)
    }
}
