/*
 * Shows a non-cancelable cookie-consent sheet whose texts and link actions come from subclasses;
 * on tablets it appears as a plain dialog. Once the view exists, a FenlaVelViewModel is created,
 * observed and sent DisableTrackingUntilUserDecides before the views are set up, and the accept
 * button sends AcceptAllCookies. When the observed state reports a decision, or an activity result
 * with request code 137 and RESULT_OK arrives, the sheet dismisses itself and calls
 * onConsentCompleted. On tablets, each resume resizes the dialog to the screen width minus
 * margins.
 */
package de.draveria.shared.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.draveria.shared.R
import de.draveria.shared.base.ViewModelBottomSheetDialogFragment
import de.draveria.shared.di.AppInjector
import de.draveria.shared.domain.tracking.AcceptAllCookies
import de.draveria.shared.domain.tracking.FenlaVelViewState
import de.draveria.shared.domain.tracking.DisableTrackingUntilUserDecides
import de.draveria.shared.isTablet
import de.draveria.shared.screenHeight
import de.draveria.shared.screenWidth
import de.draveria.shared.setDebouncedClickListener
import de.draveria.shared.clickableSpan as toClickableText
import de.draveria.shared.tracking.FenlaVelViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_cookie_consent.*

abstract class CookieConsentBottomSheetFragment : ViewModelBottomSheetDialogFragment() {

    // Set by the injection in onAttach, which runs before setupViewModel reads it.
    @Inject
    override lateinit var viewModelFactory: ViewModelProvider.Factory

    // Assigned only in setupViewModel; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var fenlaVelViewModel: FenlaVelViewModel

    // The three link texts are turned into clickable spans in initViews, each wired to its
    // matching on...Clicked callback.
    protected abstract val dataProtectionLinkText: String
    protected abstract val imprintLinkText: String
    protected abstract val cookieConfigurationText: String
    protected abstract val cookieBodyMessage: String
    protected abstract val acceptButtonText: String
    protected abstract fun onCookieConfigurationClicked()
    protected abstract fun onImprintClicked()
    protected abstract fun onDataProtectionClicked()
    // Runs right after the sheet dismisses itself, from either the view-state path or the
    // activity-result path.
    protected abstract fun onConsentCompleted()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cookie_consent, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppInjector.appComponent.inject(this)
    }

    // The tablet dialog is not a bottom-sheet dialog, so setupBottomSheet finds no
    // design_bottom_sheet there and only sets the height and cancelability.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (requireContext().isTablet())
            AppCompatDialog(requireContext(), theme) else super.onCreateDialog(savedInstanceState)
    }

    // An override must still assign fenlaVelViewModel, because the accept button dispatches on it.
    // The state is observed with viewLifecycleOwner, so updates stop once the view is destroyed.
    open fun setupViewModel() {
        fenlaVelViewModel =
            viewModelCreator().create(
                viewModelFactory,
                this,
                FenlaVelViewModel::class.java
            )
        fenlaVelViewModel.viewState()
            .observe(
                viewLifecycleOwner,
                { viewState -> onViewStateChanged(viewState) }
            )
        fenlaVelViewModel.dispatch(
            DisableTrackingUntilUserDecides
        )
    }

    // Dismissing with state loss allowed avoids an exception when the update arrives after the
    // state was saved.
    fun onViewStateChanged(viewState: FenlaVelViewState) {
        if (viewState.isDecisionMade()) {
            dismissAllowingStateLoss()
            onConsentCompleted()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code combined with RESULT_OK completes consent; every other result
        // leaves the sheet open.
        if (requestCode == 137 && resultCode == Activity.RESULT_OK) {
            dismissAllowingStateLoss()
            onConsentCompleted()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before initViews: the accept button dispatches on the lateinit
        // fenlaVelViewModel.
        setupViewModel()
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Phones keep the default bottom-sheet width; only tablets are resized.
        if (requireContext().isTablet()) {
            updateDialogWidth()
        }
    }

    // The scrollable container gets a fixed height of a quarter of the screen, for example 2000 px
    // gives 500 px. Making the sheet non-cancelable means back presses and outside touches cannot
    // dismiss it.
    private fun setupBottomSheet() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(rootView)
        val percentage = 0.25f
        constraintSet.constrainHeight(R.id.scrollableContainer, (requireContext().screenHeight() * percentage).toInt())
        constraintSet.applyTo(rootView)
        this.isCancelable = false
        // The lookup returns null when the dialog is missing or is the tablet dialog, and then the
        // expand-locking is skipped.
        val bottomSheet = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Keeps the sheet expanded whenever it tries to leave the expanded state
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    private fun initViews() {
        setupBottomSheet()
        listOf(dataProtectionText, imprintText, cookieConfiguration).forEach {
            // LinkMovementMethod is needed for the clickable spans set below to receive clicks.
            it.movementMethod = LinkMovementMethod()
        }
        cookieBodyText.text = cookieBodyMessage
        dataProtectionText.text = dataProtectionLinkText.toClickableText { onDataProtectionClicked() }
        imprintText.text = imprintLinkText.toClickableText { onImprintClicked() }
        cookieConfiguration.text = cookieConfigurationText.toClickableText { onCookieConfigurationClicked() }

        acceptCookieButton.run {
            text = acceptButtonText

            setDebouncedClickListener {
                // The sheet does not dismiss here; dismissal happens only through
                // onViewStateChanged once the observed state reports a decision.
                fenlaVelViewModel
                    .dispatch(
                        AcceptAllCookies
                    )
            }
        }
    }

    private fun updateDialogWidth() {
        val windowMargins = resources.getDimensionPixelSize(R.dimen.cookie_consent_dialog_window_margin)
        // For example, a 1200 px screen with a 40 px margin gives 1200 - 2*40 = 1120 px.
        val width = requireContext().screenWidth() - windowMargins.times(2)
        // The current height is kept, and the call returns without change if there is no window.
        dialog?.window?.setLayout(width, dialog?.window?.attributes?.height ?: return)
    }
}
