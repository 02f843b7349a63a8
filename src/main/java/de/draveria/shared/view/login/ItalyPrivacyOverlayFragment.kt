/*
 * Shows the club privacy policy in a WebView with a radio choice and reports the answer to the
 * parent as a fragment result: a Bundle under RESULT_TAG whose ACCEPTED_TAG boolean is true only
 * when the first radio button was checked at submit. On tablets it is a plain dialog with a close
 * icon and a fixed width; elsewhere it is a bottom sheet held fully expanded at 90% of the screen
 * height. Any dismissal that does not come from the submit button reports false, and the accepted
 * flag stops a submit from also producing that false result.
 */
package de.draveria.shared.view.login

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import cluburl.ClubUrlBuilder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.binding.RadioWebViewBinding
import de.draveria.shared.base.BaseBottomSheetDialogFragment
import de.draveria.shared.domain.deeplink.club.ClubUrl
import de.draveria.shared.screenHeight as getScreenHeight
import de.draveria.shared.screenWidth as getScreenWidth
import de.draveria.shared.isTablet
import de.draveria.shared.setDebouncedClickListener as setThrottledClickListener
import javax.inject.Inject
import app.ui.util.DimenRes
import res.DrawableRes
import app.ui.util.StyleResources

class ItalyPrivacyOverlayFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var clubUrlProvider: ClubUrlBuilder
    private var _binding: RadioWebViewBinding? = null
    /**
     * Non-null only after onCreateView; reading it earlier throws NullPointerException.
     */
    val binding: RadioWebViewBinding
        get() = _binding!!
    /**
     * Set by submit before dismiss so onDismiss does not send a second, false result.
     */
    private var accepted = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RadioWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Tablets keep the base theme because they get a plain AppCompatDialog; other devices use the
     * bottom sheet theme.
     */
    override fun getTheme(): Int =
        if (isTablet(requireContext())) super.getTheme() else StyleResources.bottom_sheet_dialog_theme

    /**
     * The tablet dialog is not a bottom sheet, so formLayout's parent has no CoordinatorLayout
     * params there and bottomSheetBehavior yields null.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        if (isTablet(requireContext())) {
            AppCompatDialog(requireContext(), theme)
        } else {
            super.onCreateDialog(savedInstanceState)
        }

    private val bottomSheetBehavior: BottomSheetBehavior<View>?
        get() = if ((binding.formLayout.parent as View).layoutParams is CoordinatorLayout.LayoutParams) {
            BottomSheetBehavior.from(binding.formLayout.parent as View)
        } else {
            null
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires for every dismissal, but only a dismissal that did not follow a submit reports a
        // refusal.
        if (!accepted) {
            sendResult(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout is configured before the page loads and the listeners are bound.
        if (isTablet(requireContext())) {
            setupDialogLayout()
        } else {
            setupOnShowListener()
        }

        loadPrivacyPolicy()
        bindListeners()
    }

    private fun setupDialogLayout() {
        binding.firstFrame.layoutParams.height =
            resources.getDimensionPixelSize(DimenRes.dialog_header_height)

        setDialogWidth()

        // Fixes the content area at half the display height, e.g. 1000 px on a display 2000 px
        // tall.
        binding.middleLayout.layoutParams.height = (requireActivity().windowManager.defaultDisplay.height / 2)
        binding.formLayout.setBackgroundResource(DrawableRes.dialog_background)
        // A transparent window lets the formLayout background drawable set the dialog's visible
        // shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.dragHandleImageView.isGone = true
        binding.closeDialogImageView.isVisible = true
        binding.closeDialogImageView.setThrottledClickListener { dismissAllowingStateLoss() }
    }

    private fun setupOnShowListener() {
        dialog?.setOnShowListener { dialogInterface: DialogInterface ->
            bottomSheetBehavior?.apply {
                isHideable = false
                isFitToContents = true
                skipCollapsed = true
                // Peek height is 90% of the screen height, e.g. 2000 px gives 1800 px; with
                // skipCollapsed set and hiding off, the sheet opens straight into the expanded
                // state.
                peekHeight = (requireContext().getScreenHeight() * 0.9f).toInt()
                expandedOffset = 0
                state = BottomSheetBehavior.STATE_EXPANDED

                // Dismisses the overlay once the sheet is collapsed or hidden.
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Reaching collapsed or hidden closes the overlay, which onDismiss reports
                        // as not accepted unless a submit came first.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
                            newState == BottomSheetBehavior.STATE_HIDDEN
                        ) {
                            dismissAllowingStateLoss()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }

            binding.formLayout.apply {
                // formLayout is stretched to the peek height, 1800 px in the example above, so the
                // content fills the sheet; nothing changes when no behavior was found.
                bottomSheetBehavior?.let { bottomSheetBehaviorResolved ->
                    minimumHeight = bottomSheetBehaviorResolved.peekHeight
                    layoutParams.height = bottomSheetBehaviorResolved.peekHeight
                }
            }
        }
    }

    private fun bindListeners() {
        // Any radio selection enables the submit button at full opacity.
        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            binding.submitButton.isEnabled = true
            binding.submitButton.alpha = 1F
        }
        binding.submitButton.setOnClickListener {
            // The flag must be set before dismiss so onDismiss skips its false result; the
            // reported value is true only for the first radio button.
            accepted = true
            sendResult(binding.firstRadioButton.isChecked)
            dismiss()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadPrivacyPolicy() {
        binding.webView.apply {
            loadUrl(getPrivacyPolicyUrl())
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = false
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // The progress bar hides once a page finishes loading.
                    binding.progressBar.isGone = true
                }
            }
        }
    }

    private fun getPrivacyPolicyUrl(): String = clubUrlProvider.getUrl(ClubUrl.WEB_PRIVACY_POLICY)

    private fun setDialogWidth() {
        val offset = resources.getDimensionPixelSize(DimenRes.dialog_horizontal_margin)
        val screenWidth = requireContext().getScreenWidth()
        // Screen width minus the horizontal margin on both sides, e.g. 1200 - 2 × 48 = 1104 px;
        // the window height stays unchanged.
        val width = screenWidth - (offset * 2)
        dialog?.window?.let {
            it.setLayout(width, it.attributes.height)
        }
    }

    private fun sendResult(accepted: Boolean) {
        // Listeners registered for RESULT_TAG read the boolean under ACCEPTED_TAG.
        setFragmentResult(
            RESULT_TAG,
            Bundle().apply { putBoolean(ACCEPTED_TAG, accepted) }
        )
    }

    companion object {
        internal const val RESULT_TAG = "ItalyPrivacyOverlayFragment_result"
        internal const val ACCEPTED_TAG = "ItalyPrivacyOverlayFragment_result_accepted"
    }
}
