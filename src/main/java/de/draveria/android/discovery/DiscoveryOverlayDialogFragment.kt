/*
 * Shows a consent dialog that mirrors a NewsletterOverlayViewModel's view state and sends the
 * user's choices back to it as dispatched actions. In initViews the fragment gets the view model,
 * starts observing its state and resets consent from the fragment argument. Each state drives the
 * error text, closing, button loading and enabling, and the consent text, which holds clickable
 * spans for the tooltip, the privacy policy and see-more/see-less toggles. The continue button
 * starts disabled and follows the checkbox unless the state says it is always enabled.
 */
package de.draveria.android.discovery

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.binding.ProductDetailBinding3
import app.ui.binding.TooltipBinding
import de.draveria.android.clickableColoredText
import de.draveria.android.clickableColoredText as clickableText
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.toTextUtilsTemplate
import de.draveria.android.touchableColoredText
import de.draveria.shared.base.club.ClubSharedViewModelDialogFragment
import de.draveria.shared.domain.registration.entity.TermsAndConditionsType
import de.draveria.shared.setDialogWidth
import de.draveria.shared.setDebouncedClickListener
import javax.inject.Inject
import newsletter.overlay.NewsletterOverlayViewModel
import overlay.CloseOverlayAction
import overlay.DiscoveryOverlayViewState
import overlay.SubmitSubscribe as SubmitSubscribeAction
import overlay.UpdateTermsAndConditionsType as UpdateTermsAndConditionsTypeAction
import app.campaign2.ColorRes
import app.campaign2.DimenRes
import app.campaign2.StringRes
import de.draveria.android.view.TouchableLinkMovementMethod as ClickableLinkMovement
import tooltip.TooltipPopupFactory
import app.tracking.AnalyticsTracker

class DiscoveryOverlayDialogFragment : ClubSharedViewModelDialogFragment() {
    /**
     * Assigned in initViews; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: NewsletterOverlayViewModel
    private lateinit var routerViewModel: RouterViewModel

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: ProductDetailBinding3? = null
    val binding: ProductDetailBinding3
        get() = _binding!!

    /**
     * Inflated on the first tooltip tap and then reused, with the tooltip padding applied to every
     * side.
     */
    private val popupView by lazy {
        TooltipBinding.inflate(layoutInflater).apply {
            val padding = resources.getDimensionPixelSize(DimenRes.tooltipPadding)
            root.setPadding(padding, padding, padding, padding)
        }
    }
    /**
     * One popup window is created lazily around the shared tooltip view and reused for each
     * company-name tap.
     */
    private val companyNamePopupWindow by lazy { TooltipPopupFactory.createPopupWindow(popupView.root) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Window features must be requested before the dialog's content is set, so this runs while
        // the view is being created.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        _binding = ProductDetailBinding3.inflate(inflater, container, false)
        return binding.content
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog's window exists by then.
        requireContext().setDialogWidth(dialog)
    }

    override fun initViews() {
        val viewModelFactory = viewModelFactory
        viewModel = viewModelBuilder.get(viewModelFactory, requireActivity(), NewsletterOverlayViewModel::class.java)
        viewModel.observeViewState().observe(viewLifecycleOwner) {
            renderViewState(it)
        }
        // A missing argument counts as consent not being optional.
        viewModel.resetConsentState(
            arguments?.getBoolean(KEY_IS_CONSENT_OPTIONAL) ?: false
        )

        // The application must implement ViewModelStoreOwner, or this cast throws
        // ClassCastException.
        routerViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity().application as ViewModelStoreOwner,
            RouterViewModel::class.java
        )
    }


    fun renderViewState(viewState: DiscoveryOverlayViewState) {
        binding.errorMessage.apply {
            // INVISIBLE rather than GONE keeps the error line's space, so the layout does not
            // shift when an error appears.
            visibility = if (viewState.error == null) View.INVISIBLE else View.VISIBLE
            text = viewState.error
        }
        if (viewState.closeOverlay) {
            // Allows state loss so the dismissal still goes through after the instance state has
            // been saved.
            dismissAllowingStateLoss()
        }
        binding.continueButton.loading = viewState.ctaLoading
        // Removing the listener stops unchecking the box from disabling the button again.
        if (viewState.ctaAlwaysEnabled) {
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.continueButton.isEnabled = true
        }
        setupConsentText(viewState.termsAndConditionsType)
    }

    /**
     * A null type leaves the current consent text unchanged.
     */
    private fun setupConsentText(termsAndConditionsType: TermsAndConditionsType?) {
        termsAndConditionsType?.let {
            val companyNameString = requireContext().touchableColoredText(
                getString(StringRes.companyName),
                ColorRes.linkColor
            ) { view, x, y ->
                companyNamePopupWindow.showPopupAtAnchor(
                    view,
                    x,
                    y,
                    resources.getDimensionPixelSize(DimenRes.tooltipPadding)
                )
            }
            val unsubscribeString = requireContext().clickableColoredText(getString(StringRes.unsubscribe), ColorRes.linkColor) {
                routerViewModel.openPrivacyPolicy()
            }

            // Tapping see more or see less dispatches the other type, and the re-rendered state
            // rebuilds this text in the new variant.
            val consentText = when (it) {
                TermsAndConditionsType.GDPR_DE_EXPANDED -> {
                    val seeLess = requireActivity().clickableText(getString(StringRes.seeLess)) {
                        viewModel.dispatch(UpdateTermsAndConditionsTypeAction(TermsAndConditionsType.GDPR_DE))
                    }

                    TextUtils.expandTemplate(
                        (getString(StringRes.consentText) + " " + getString(StringRes.expandedConsentText)).toTextUtilsTemplate(),
                        companyNameString,
                        unsubscribeString,
                        seeLess
                    )
                }
                TermsAndConditionsType.GDPR_DE -> {
                    val seeMore = requireActivity().clickableText(getString(StringRes.seeMore)) {
                        viewModel.dispatch(UpdateTermsAndConditionsTypeAction(TermsAndConditionsType.GDPR_DE_EXPANDED))
                    }

                    // The appended " %s" gives the template a slot for the third argument, the
                    // see-more link.
                    TextUtils.expandTemplate(
                        (getString(StringRes.consentText) + " %s").toTextUtilsTemplate(),
                        companyNameString,
                        unsubscribeString,
                        seeMore
                    )
                }
                else -> {
                    // Any other type gets the base text with only the company name and unsubscribe
                    // spans.
                    TextUtils.expandTemplate(
                        getString(StringRes.consentText).toTextUtilsTemplate(),
                        companyNameString,
                        unsubscribeString
                    )
                }
            }

            binding.titleText.text = SpannableString(consentText)
            // Without a movement method, the clickable spans in the text would not respond to
            // taps.
            binding.titleText.movementMethod = ClickableLinkMovement()
        }
    }

    private fun setupCtaButton() {
        with(binding) {
            // Disabled until the checkbox is ticked, unless a later state with ctaAlwaysEnabled
            // turns it on.
            continueButton.isEnabled = false
            continueButton.setDebouncedClickListener {
                // Sends the checkbox value because, when the button is always enabled, the user
                // can submit with the box unchecked.
                viewModel.dispatch(SubmitSubscribeAction(checkBox.isChecked))
            }
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                updateCtaEnabled(this, buttonView, isChecked)
            }
        }
    }

    private fun updateCtaEnabled(
        binding: ProductDetailBinding3,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // The button's enabled state follows the checkbox: ticked enables it, unticked disables
        // it.
        binding.continueButton.isEnabled = isChecked
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do nothing, so the dialog closes only when the view model
        // sets closeOverlay, for example after the close icon dispatches CloseOverlayAction.
        isCancelable = false // make popup back screen not possible to click (only inside pop up)

        setupCtaButton()
        analytics.trackSplashShown()
        binding.closeIcon.setDebouncedClickListener() {
            viewModel.dispatch(CloseOverlayAction)
        }
    }

    companion object DiscoveryOverlayFactory {
        private const val KEY_IS_CONSENT_OPTIONAL = "is_optional"

        /**
         * The flag goes into the fragment arguments, which Android restores when it recreates the
         * fragment, so initViews can read it again.
         */
        fun newInstance(isConsentOptional: Boolean): DiscoveryOverlayDialogFragment {
            val fragment = DiscoveryOverlayDialogFragment()
            val args = Bundle()
            args.putBoolean(KEY_IS_CONSENT_OPTIONAL, isConsentOptional)
            fragment.arguments = args
            return fragment
        }
    }
}
