/*
 * Shows a dialog with a header, a message and three descriptions taken from the fragment
 * arguments. Tablets get a plain dialog and phones get a blurred bottom sheet. getTheme and
 * onCreateDialog both branch on isTablet, so the theme and the dialog type match. The binding
 * lives from onCreateView to onDestroyView, and getBinding throws outside that window. Any
 * dismissal, including a tap on the first image, pops campaign_dest off the back stack when it is
 * the current destination.
 */
package de.draveria.android.presentation.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.GuidelineGridBinding
import de.draveria.shared.isTablet
import dialogs.BaseDialogFragment
import res.R

class ChristmasDialogFragment : BaseDialogFragment() {
    /**
     * Null outside the view lifecycle. getBinding asserts non-null, so its callers must run
     * between onCreateView and onDestroyView.
     */
    private var binding: GuidelineGridBinding? = null
    private fun getBinding() = binding!!

    /**
     * Never changed from false in this class, so isDismissable reports false for the whole life of
     * the fragment.
     */
    private var dismissable = false
    override fun isDismissable(): Boolean = dismissable

    override fun getTheme(): Int {
        return when {
            requireActivity().isTablet() -> {
                R.style.Theme_Draveria_Dialog
            }
            else -> {
                R.style.Theme_Draveria_BlurSheetDialog
            }
        }
    }

    /**
     * Tablets get the base class's dialog and phones get a BottomSheetDialog using the theme from
     * getTheme. Without a context this throws IllegalStateException.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return context?.let {
            when {
                it.isTablet() -> super.onCreateDialog(savedInstanceState)
                else -> BottomSheetDialog(it, theme)
            }
        } ?: throw IllegalStateException("Context cannot be null")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = GuidelineGridBinding.inflate(inflater, container, false)
        prepareDialog()
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, the text views keep their layout defaults. A missing key sets that
        // view's text to null.
        arguments?.let { safeArgs ->
            bindContent(
                proposalText = safeArgs.getString("headerText"),
                message = safeArgs.getString("message"),
                description1 = safeArgs.getString("description1"),
                description2 = safeArgs.getString("description2"),
                description3 = safeArgs.getString("description3"),
            )
        }
        getBinding().firstImage.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        popBackStackIfNeeded()
    }

    private fun bindContent(
        proposalText: String?,
        message: String?,
        description1: String?,
        description2: String?,
        description3: String?,
    ) {
        getBinding().run {
            subtitleText.text = proposalText

            // The message is used only when it contains a %s placeholder; otherwise titleText is
            // left untouched, not set to the plain message.
            if (message?.contains("%s") == true) {
                setHeaderImageSpan(message)
            }
            secondTitle.text = description1
            thirdTitle.text = description2
            fourthTitle.text = description3
        }
    }

    private fun setHeaderImageSpan(source: String) {
        // The first %s, two characters long, is covered by an ic_close image. For example, "Tap %s
        // to close" spans indices 4 to 6.
        val startIndex = source.indexOf("%s")
        val endIndex = startIndex + 2
        val spannable = SpannableString(source)
        // Without a context, the title is left unchanged.
        context?.let { ctx ->
            val drawable = ImageSpan(ctx, R.drawable.ic_close, ImageSpan.ALIGN_BASELINE)
            spannable.setSpan(drawable, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            getBinding().titleText.text = spannable
        }
    }

    private fun popBackStackIfNeeded() {
        // Pops only when campaign_dest is current, so a dismissal elsewhere leaves the back stack
        // as it is.
        if (!isDetached) {
            val currentNavDest = findNavController().currentDestination
            if (currentNavDest?.id == R.id.campaign_dest) {
                findNavController().popBackStack()
            }
        }
    }
}
