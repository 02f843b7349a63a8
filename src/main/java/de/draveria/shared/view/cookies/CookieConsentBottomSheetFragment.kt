/*
 * Shows a non-cancelable cookie consent sheet whose text links and button drive a
 * FenlaVelViewModel and hand navigation to the host through fragment results. onCreateView
 * inflates the binding, onViewCreated builds the formatter and wires the views, and setupViews
 * creates the view model, observes its state and dispatches DismissBanner. The sheet closes either
 * when the view state sets shouldCloseView or when the tracking screen returns RESULT_OK; both
 * paths dismiss and then post the cookie_banner_deeplink result. On tablets a plain dialog
 * replaces the bottom sheet, and its width is set on each resume.
 */
package de.draveria.shared.view.cookies

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.R
import app.ui.util.IntentFactory

import app.tracking.consent.FenlaVelViewState
import app.tracking.consent.DismissBanner
import app.tracking.consent.OpenSettings
import app.tracking.consent.RejectAll

import app.binding.ButtonTextScrollBinding

import fenlavel.FenlaVelViewModel

import formatting.BodyTextFormatter

import de.draveria.shared.screenHeight as getScreenHeight
import de.draveria.shared.screenWidth as getScreenWidth
import de.draveria.shared.isTablet
import de.draveria.shared.clickableSpan
import de.draveria.shared.setDebouncedClickListener
import de.draveria.shared.base.SharedViewModelBottomSheetDialogFragment

class CookieConsentBottomSheetFragment : SharedViewModelBottomSheetDialogFragment() {

    private lateinit var bodyTextFormatter: BodyTextFormatter

    private var _binding: ButtonTextScrollBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if it is read after
     * onDestroyView clears _binding.
     */
    val binding get() = _binding!!

    /**
     * Assigned in setupViews; a dispatch from a link or the button before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fenlaVelViewModel: FenlaVelViewModel

    /**
     * Launches the tracking settings screen from the host activity with the
     * data_tracking_from_cookie_banner flag and the request code that onActivityResult checks;
     * does nothing if the fragment is detached.
     */
    private fun openFenlaVel() {
        activity?.let {
            it.startActivityForResult(
                IntentFactory.create(
                    it,
                    FenlaVelActivity::class.java,
                    "data_tracking_from_cookie_banner" to true,
                ),
                DATA_TRACKING_REQUEST_CODE,
            )
        }
    }

    /**
     * Posts an empty result under navigate_to_imprint, leaving the actual navigation to whatever
     * listener is registered for that key.
     */
    private fun navigateToImprint() {
        setFragmentResult("navigate_to_imprint", bundleOf())
    }

    private fun navigateToPrivacyPolicy() {
        setFragmentResult(
            "navigate_to_privacy_policy",
            bundleOf(),
        )
    }

    /**
     * Caps the content container at HEIGHT_MODIFIER of the screen height, e.g. 2000 px gives 500
     * px, by cloning the layout's constraints, changing that one height and reapplying them.
     */
    private fun setupBottomSheet() {
        val constraints = ConstraintSet()
        constraints.clone(binding.contentLayout)
        val screenHeight = requireContext().getScreenHeight()
        constraints.constrainHeight(
            R.id.content_container,
            (screenHeight * HEIGHT_MODIFIER).toInt(),
        )
        constraints.applyTo(binding.contentLayout)
        // Together with the state callback below, this leaves no user gesture that closes the
        // sheet; only handleViewState or onActivityResult dismiss it.
        isCancelable = false

        // The bottom sheet container exists only in the Material bottom sheet dialog; on tablets
        // onCreateDialog returns an AppCompatDialog, so this lookup yields null and the expand
        // lock is skipped.
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { bSheet ->
                val sheetBehavior = BottomSheetBehavior.from(bSheet)
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                // Forces the sheet back to expanded whenever it leaves that state.
                sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(
                        bottomSheet: View,
                        slideOffset: Float,
                    ) {
                    }

                    override fun onStateChanged(
                        bottomSheet: View,
                        newState: Int,
                    ) {
                        if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                        }
                    }
                })
            }
    }

    private fun initViews() {
        setupBottomSheet()

        // Without a LinkMovementMethod, the clickable spans set below would not react to taps.
        listOf(
            binding.detailView,
            binding.priceView,
            binding.subtitleView,
            binding.titleView,
        ).forEach { it.movementMethod = LinkMovementMethod() }

        // Formats the body with one link-styled phrase in the cookie_banner_link color; tapping
        // that phrase runs the trailing lambda.
        binding.titleView.text = bodyTextFormatter.format(
            getString(R.string.cookie_banner_body),
            arrayOf(getString(R.string.cookie_banner_link_text)),
            requireContext().getColor(R.color.cookie_banner_link),
            getString(R.string.cookie_banner_body_end),
        ) {
            acceptAllCookies()
        }

        binding.detailView.text = getString(R.string.cookie_banner_privacy_policy).clickableSpan {
            navigateToPrivacyPolicy()
        }

        binding.priceView.text = getString(R.string.cookie_banner_imprint).clickableSpan {
            navigateToImprint()
        }

        binding.subtitleView.text = getString(R.string.cookie_banner_data_tracking).clickableSpan {
            openFenlaVel()
        }

        binding.actionButton.apply {
            text = getString(R.string.cookie_banner_button)
            // The debounced listener keeps rapid repeated taps from dispatching OpenSettings
            // several times.
            setDebouncedClickListener {
                fenlaVelViewModel.dispatch(OpenSettings)
            }
        }
    }

    private fun navigateToCookieBannerDeeplink() {
        setFragmentResult(
            "cookie_banner_deeplink",
            Bundle(),
        )
    }

    /**
     * Runs from the link in the title text; the action it dispatches is RejectAll.
     */
    private fun acceptAllCookies() {
        fenlaVelViewModel.dispatch(RejectAll)
    }

    /**
     * Stretches the dialog to the screen width minus a large horizontal margin on each side while
     * keeping its current height, e.g. a 1200 px screen with a 48 px margin gives 1104 px.
     */
    private fun updateDialogWidth() {
        val dialogHorizontalMargin = resources.getDimensionPixelSize(R.dimen.horizontal_margin_large)
        val width = requireContext().getScreenWidth() - 2 * dialogHorizontalMargin
        dialog?.window?.let {
            it.setLayout(width, it.attributes.height)
        }
    }

    override fun setupViews() {
        fenlaVelViewModel = viewModelBuilder.get(
            viewModelFactory,
            this,
            FenlaVelViewModel::class.java,
        )

        fenlaVelViewModel.observeViewState().observe(viewLifecycleOwner) {
            handleViewState(it)
        }

        // Dispatched on every setupViews call, right after the observer is attached, so any state
        // it produces reaches handleViewState.
        fenlaVelViewModel.dispatch(DismissBanner)
    }

    /**
     * Dismisses with state loss allowed, so closing still works after onSaveInstanceState, and
     * then posts the deeplink result.
     */
    fun handleViewState(viewState: FenlaVelViewState) {
        if (viewState.shouldCloseView) {
            dismissAllowingStateLoss()
            navigateToCookieBannerDeeplink()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK for this request code closes the banner; a cancelled tracking screen
        // leaves it open.
        if (requestCode == DATA_TRACKING_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                dismissAllowingStateLoss()
                navigateToCookieBannerDeeplink()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = when {
        requireContext().isTablet() -> AppCompatDialog(requireContext(), theme)
        else -> super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ButtonTextScrollBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, once the dialog window exists, so the width is recomputed from the
        // current screen width every time.
        if (requireContext().isTablet()) {
            updateDialogWidth()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Created before initViews, which needs it for the title text.
        bodyTextFormatter = BodyTextFormatter()
        initViews()
    }

    companion object {
        /**
         * Request code shared by openFenlaVel and onActivityResult.
         */
        private const val DATA_TRACKING_REQUEST_CODE = 137
        /**
         * Fraction of the screen height given to the content container.
         */
        private const val HEIGHT_MODIFIER = 0.25f
    }
}
