/*
 * Shows a password-reset screen where the user enters an email and requests either a classic reset
 * email or a magic link, then moves to a success page. onCreate inflates the layout, inserts one
 * of two button layouts chosen by the injected flag, and wires listeners; onStart enables the
 * buttons only while the field holds non-blank text. Clicks dispatch actions to
 * ResetPasswordViewModel and fill in the success page text at once. The view model's state stream,
 * observed from onInitialize, drives spinners, validation errors, snackbars and the switch to the
 * success page. getPrimaryButton and getProgressBar resolve to whichever button layout was
 * inflated.
 */
package de.draveria.android.login.resetPassword

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.ViewModelProvider
import de.draveria.domain.validation.EmailEmpty
import de.draveria.domain.validation.EmailValidation
import de.draveria.domain.validation.EmailInvalid
import de.draveria.domain.validation.EmailOk
import de.draveria.domain.identity.reset.ResetPassword as ResetPasswordRequest
import de.draveria.domain.identity.reset.ResetPasswordViewState
import de.draveria.domain.identity.reset.SendMagicLink
import app.text.events.afterTextChangeEvents
import app.ui.binding.AnimatedCoordinatorBinding
import app.ui.binding.ButtonProgressBinding
import app.ui.binding.DownloadButtonsBinding
import app.ui.binding.InputFormBinding
import app.ui.binding.ProductTileBinding2
import app.ui.util.hideKeyboard as hideSoftKeyboard
import analytics.club.ClubEvent
import com.google.android.material.snackbar.Snackbar
import de.draveria.android.R
import de.draveria.android.clickableColoredText
import de.draveria.android.clearError
import de.draveria.android.dialNumber
import de.draveria.android.getTabletSideMargin
import de.draveria.android.getTabletVerticalMargin
import de.draveria.android.presentation.activities.ClubBaseActivity
import de.draveria.android.setErrorText
import de.draveria.android.setupToolbar
import de.draveria.android.spannableWithTypeface
import de.draveria.android.toTextUtilsTemplate
import de.draveria.shared.fadeIn
import de.draveria.shared.observeOnMain
import de.draveria.shared.openContactSupport
import de.draveria.shared.setDebouncedClickListener
import de.draveria.shared.logError
import font.FontLoader
import javax.inject.Provider
import javax.inject.Inject

class ResetPasswordActivity : ClubBaseActivity() {

    /**
     * Read once in onCreate; true inflates the magic-link layout, false the classic one.
     */
    @Inject
    lateinit var magicLinkEnabled: Provider<Boolean>

    private lateinit var viewModel: ResetPasswordViewModel
    lateinit var binding: AnimatedCoordinatorBinding

    /**
     * Set only in classic mode; when non-null it wins in getPrimaryButton and getProgressBar.
     */
    private var classicBinding: ButtonProgressBinding? = null
    /**
     * Set only in magic-link mode. Its primaryButton sends the magic link, and its secondaryButton
     * and secondaryProgress act as the reset button and reset spinner.
     */
    var magicLinkBinding: DownloadButtonsBinding? = null
        private set

    lateinit var contentResetPasswordBinding: InputFormBinding
    lateinit var contentResetPasswordSuccessBinding: ProductTileBinding2

    /**
     * Read from the intent on first use in sendMagicLink; null when the extra is absent and passed
     * on as null.
     */
    private val redirectExtra: String? by lazy {
        intent.getStringExtra("redirect_extra")
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // ViewModelProvider keeps the same instance across configuration changes, so state
        // outlives a rotation.
        viewModel = ViewModelProvider(this, viewModelFactory)[ResetPasswordViewModel::class.java]

        // Null emissions are skipped; each non-null state re-renders the whole screen.
        viewModel.observeViewState().observe(this) {
            it?.let { viewState -> renderState(viewState) }
        }
    }

    /**
     * Back finishes the screen, the same as the toolbar navigation handler.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AnimatedCoordinatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both page bindings are children of the view animator: child 0 is the input form and
        // child 1 the success tile.
        contentResetPasswordBinding = binding.inputForm
        contentResetPasswordSuccessBinding = binding.productTile
        setupToolbar(contentResetPasswordBinding.toolbar, getString(R.string.reset_password))

        // Must run before setupListeners, because the buttons that get click listeners are only
        // inflated here; reversed, getPrimaryButton would return null and no reset listener would
        // be attached.
        setupInitialScreen(magicLinkEnabled.get())
        setupListeners()
    }

    fun setupInitialScreen(isMagicLinkEnabled: Boolean) {
        // Prefills the field when the caller passed an email; otherwise it stays as it is.
        val email = intent.getStringExtra("ww_email_extra")
        if (email != null) {
            contentResetPasswordBinding.editText.setText(email)
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        contentResetPasswordBinding.firstText.text = getString(R.string.reset_password_instructions)

        // The true branch gives two buttons (magic link plus reset); the false branch gives a
        // single reset button with its spinner.
        val secondaryBinding: ViewBinding = when (isMagicLinkEnabled) {
            true -> DownloadButtonsBinding.inflate(layoutInflater).also {
                magicLinkBinding = it
            }

            false -> ButtonProgressBinding.inflate(layoutInflater).also {
                classicBinding = it
            }
        }

        val secondaryButton = secondaryBinding.root

        // Only remove a secondary view if already added.
        if (contentResetPasswordBinding.contentLayout.childCount == 4) {
            // A count of 4 is taken as the base children plus a button layout inserted earlier at
            // index 2, so a repeat call replaces it instead of stacking a second one.
            contentResetPasswordBinding.contentLayout.removeViewAt(2)
        }
        contentResetPasswordBinding.contentLayout.addView(secondaryButton, 2)

        // Labels whichever button acts as the reset button in the chosen mode.
        getPrimaryButton()?.text = getString(R.string.reset_password)
        applyWindowPadding()

        analyticsTracker.track(ClubEvent.ResetPasswordScreenEvent.ResetPasswordOverlayViewed("Provide Email"))
    }

    override fun onStart() {
        super.onStart()
        // Every text change maps to whether the field is non-blank, e.g. "  " gives false and
        // "a@b" gives true. This only gates the buttons; the email format is checked in the view
        // model. Errors are only logged.
        addDisposable(
            contentResetPasswordBinding.editText
                .afterTextChangeEvents().map { !it.editable.isNullOrBlank() }
                .observeOnMain()
                .subscribe({ isValid ->
                    getPrimaryButton()?.isEnabled = isValid

                    // Null in classic mode, so only the reset button is toggled there.
                    magicLinkBinding?.let {
                        it.primaryButton.isEnabled = isValid
                    }
                }, Throwable::logError)
        )
    }

    private fun sendResetPassword() {
        viewModel.dispatch(ResetPasswordRequest(email = contentResetPasswordBinding.editText.text.toString()))
        // Fills the success page in classic form; the page is only shown once renderState sees a
        // success.
        showSuccessScreen(false)
    }

    private fun sendMagicLink() {
        viewModel.dispatch(
            SendMagicLink(
                email = contentResetPasswordBinding.editText.text.toString(),
                redirect = redirectExtra
            )
        )
        // Same as the reset path, but the success page gets the magic-link texts.
        showSuccessScreen(true)
    }

    /**
     * Every field is applied on each call, so the screen always matches the latest state.
     */
    fun renderState(viewState: ResetPasswordViewState) {
        // While a reset runs its spinner shows and the button label is cleared; the label comes
        // back when the run ends.
        getProgressBar()?.visibility = if (viewState.resetPasswordInProgress) View.VISIBLE else View.GONE
        getPrimaryButton()?.text = if (viewState.resetPasswordInProgress.not()) {
            getString(R.string.reset_password)
        } else {
            ""
        }

        // The magic-link equivalent; in classic mode these calls do nothing.
        magicLinkBinding?.primaryProgress?.visibility = if (viewState.magicLinkInProgress) View.VISIBLE else View.GONE
        magicLinkBinding?.primaryButton?.text = if (viewState.magicLinkInProgress.not()) {
            getString(R.string.reset_password_header)
        } else {
            ""
        }

        // The keyboard is hidden as soon as either request is running.
        if (viewState.resetPasswordInProgress || viewState.magicLinkInProgress) hideSoftKeyboard()

        // Either success switches the animator to the success page. The body text uses the
        // magic-link template when magicLinkSucceeded is true, otherwise the reset template, with
        // the entered email in bold.
        if (viewState.resetPasswordSucceeded || viewState.magicLinkSucceeded) {
            val email = contentResetPasswordBinding.editText.text.toString()

            contentResetPasswordSuccessBinding.firstText.text = buildEmailSentText(viewState.magicLinkSucceeded, email)
            hideSoftKeyboard()
            binding.viewAnimator.displayedChild = 1
        }

        val validation = viewState.validation
        // EmailOk clears the field error, EmailInvalid and EmailEmpty set the one shared message,
        // and any other result leaves the current error as it is.
        when {
            validation == EmailOk -> contentResetPasswordBinding.inputLayout.clearError()
            else -> emailErrorMessageRes(validation)?.let { contentResetPasswordBinding.inputLayout.setErrorText(it) }
        }

        // The help text shows whenever validation is anything other than EmailOk.
        contentResetPasswordBinding.secondText.visibility =
            if (viewState.validation != EmailOk) View.VISIBLE else View.GONE

        val errorMessage = viewState.error
        // A snackbar appears on every render whose state carries a non-null error.
        if (errorMessage != null) {
            Snackbar.make(binding.viewAnimator, errorMessage, Snackbar.LENGTH_SHORT).show()
        }

        val magicLinkErrorMessage = viewState.magicLinkError
        if (magicLinkErrorMessage != null) {
            Snackbar.make(binding.viewAnimator, magicLinkErrorMessage, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun getPrimaryButton(): Button? {
        // Classic mode returns its action button; magic-link mode returns the secondary button,
        // which acts as the reset button. Null before setupInitialScreen runs.
        return classicBinding?.actionButton ?: magicLinkBinding?.secondaryButton
    }

    private fun getProgressBar(): ProgressBar? {
        return classicBinding?.actionProgress ?: magicLinkBinding?.secondaryProgress
    }

    private fun setupListeners() {
        getPrimaryButton()?.setDebouncedClickListener {
            // Clicks are ignored while the matching spinner is visible, which stops a second
            // request during a running one on top of the debounce.
            if (getProgressBar()?.visibility != View.VISIBLE) {
                sendResetPassword()
            }
        }
        magicLinkBinding?.primaryButton?.setDebouncedClickListener {
            if (magicLinkBinding?.primaryProgress?.visibility != View.VISIBLE) {
                sendMagicLink()
            }
        }

        contentResetPasswordSuccessBinding.button.setOnClickListener {
            finish()
        }
        contentResetPasswordBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // In the magic-link flow fourthText and fifthText start INVISIBLE; the first tap fades
        // both in and disables this text, so it works only once. In the classic flow this text is
        // disabled and both are already visible.
        contentResetPasswordSuccessBinding.secondText.setOnClickListener {
            if (contentResetPasswordSuccessBinding.
                fourthText.
                visibility == View.INVISIBLE
            ) {
                contentResetPasswordSuccessBinding.fourthText.fadeIn()
                contentResetPasswordSuccessBinding.fifthText.fadeIn()
                contentResetPasswordSuccessBinding.secondText.isEnabled = false
            }
        }
    }

    private fun applyWindowPadding() {
        val sideMargin = getTabletSideMargin()
        val topMargin = getTabletVerticalMargin()
        // Both pages get the same tablet margins so they line up when the animator switches.
        contentResetPasswordBinding.contentLayout.setPadding(sideMargin, topMargin, sideMargin, topMargin)
        contentResetPasswordSuccessBinding.tileLayout.setPadding(sideMargin, topMargin, sideMargin, topMargin)
    }

    private fun buildProvideHelpText(carePhoneSpannable: SpannedString): SpannableString {
        return SpannableString(
            TextUtils.expandTemplate(getString(R.string.reset_password_need_help).toTextUtilsTemplate(), carePhoneSpannable)
        )
    }

    private fun buildContactSupportText(carePhoneSpannable: SpannedString, contactSupportSpannable: SpannedString):
            SpannableString {
        // ^1 gets the phone span and ^2 the contact-support span.
        return SpannableString(
            TextUtils.expandTemplate(
                getString(R.string.contact_support_message).toTextUtilsTemplate(),
                carePhoneSpannable,
                contactSupportSpannable
            )
        )
    }

    /**
     * The email is inserted in bold into the template for the flow; the font load result is
     * asserted non-null.
     */
    private fun buildEmailSentText(isMagicLinkFlow: Boolean, enteredEmail: String) = SpannableString(
        TextUtils.expandTemplate(
            if (isMagicLinkFlow) {
                getString(R.string.email_general_no_discount_message).toTextUtilsTemplate()
            } else {
                getString(R.string.email_sent_body).toTextUtilsTemplate()
            },
            spannableWithTypeface(
                enteredEmail,
                FontLoader.load(this, R.font.gotham_pro_bold)!!
            )
        )
    )

    private fun linkValidityText(): Spannable {
        val valid = "15"

        // Puts the fixed text "15" in bold into the link-validity template.
        return SpannableString(
            TextUtils.expandTemplate(
                getString(R.string.magic_link_valid_for_title).toTextUtilsTemplate(),
                spannableWithTypeface(
                    valid,
                    FontLoader.load(this, R.font.gotham_pro_bold)!!
                )
            )
        )
    }

    fun showSuccessScreen(isMagicLinkFlow: Boolean) {
        val carePhoneNumber = getString(R.string.customer_care_phone_number)
        // The phone span is shared by the input page's help text and the success page's contact
        // text; tapping it dials the number.
        val carePhoneSpannable = clickableColoredText(
            carePhoneNumber,
            R.color.green_heart_forest
        ) {
            dialNumber(carePhoneNumber)
        }
        val messageTitle = getString(R.string.email_due_to_security_message)
        val contactSupportSpannable = clickableColoredText(
            messageTitle,
            R.color.green_heart_forest
        ) {
            openContactSupport(getString(R.string.android_support_email_body))
        }

        contentResetPasswordBinding.secondText.text = buildProvideHelpText(carePhoneSpannable)
        contentResetPasswordSuccessBinding.fifthText.text = buildContactSupportText(carePhoneSpannable, contactSupportSpannable)
        // LinkMovementMethod is needed for taps on ClickableSpan text to reach the spans.
        contentResetPasswordBinding.secondText.movementMethod = LinkMovementMethod.getInstance()
        contentResetPasswordSuccessBinding.fifthText.movementMethod = LinkMovementMethod.getInstance()

        contentResetPasswordSuccessBinding.thirdText.text = if (isMagicLinkFlow) {
            getString(R.string.dont_use_magic_link_title)
        } else {
            getString(R.string.email_general_discount_message)
        }
        // The link-validity line is shown only in the magic-link flow, though its text is always
        // set.
        contentResetPasswordSuccessBinding.sixthText.visibility = if (isMagicLinkFlow) View.VISIBLE else View.GONE
        contentResetPasswordSuccessBinding.sixthText.text = linkValidityText()
        // INVISIBLE rather than GONE keeps the space reserved, and the secondText listener checks
        // for exactly INVISIBLE before revealing them.
        contentResetPasswordSuccessBinding.fourthText.visibility = if (isMagicLinkFlow) View.INVISIBLE else View.VISIBLE
        contentResetPasswordSuccessBinding.fifthText.visibility = if (isMagicLinkFlow) View.INVISIBLE else View.VISIBLE
        contentResetPasswordSuccessBinding.secondText.isEnabled = isMagicLinkFlow

        analyticsTracker.track(ClubEvent.ResetPasswordScreenEvent.ResetPasswordOverlayViewed("Email Sent"))
    }

    /**
     * EmailInvalid and EmailEmpty share one message; any other result gives null, so no error is
     * set.
     */
    private fun emailErrorMessageRes(emailValidation: EmailValidation) = when {
        emailValidation is EmailInvalid || emailValidation is EmailEmpty -> R.string.email_non_existing_error
        else -> null
    }
}
