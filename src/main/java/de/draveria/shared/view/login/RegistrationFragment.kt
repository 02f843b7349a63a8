/*
 * Runs the registration form as a fragment. It sends user actions to RegistrationViewModel2 as MVI
 * intents and draws each RegistrationViewState it gets back. onCreateView inflates the binding,
 * and onViewCreated wires the listeners, which use the view model built in initViews. onStart
 * subscribes to text changes so every edit triggers a validation that shows no messages. The host
 * parent fragment, cast to RegistrationNavigator, receives login navigation and the dismissal with
 * credentials. For the Italy terms type, the newsletter options are hidden, and a privacy
 * overlay's fragment result sends RegisterAfterItalyConfirmed.
 */
package de.draveria.shared.view.login

import analytics.club.AnalyticsTracker
import analytics.club.ClubEvent.Registration.RegistrationCheckboxClick
import analytics.club.ClubEvent.Registration.RegistrationFeatureViewed
import analytics.club.ClubEvent.Registration.RegistrationLoginInteraction
import analytics.club.ClubEvent.Registration.RegistrationRegisterInteraction
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import app.auth.validation.BlankEmail
import app.auth.validation.EmailValidationResult
import app.auth.validation.InvalidPassword
import app.auth.validation.PasswordValidationResult
import app.auth.validation.ValidEmail
import app.binding.TextInputExtendedBinding
import app.core.mvi.booleanToInt
import app.registration.RegistrationViewModel2
import app.registration.mvi.Initialize
import app.registration.mvi.Register
import app.registration.mvi.RegisterAfterItalyConfirmed
import app.registration.mvi.RegistrationViewState
import app.registration.mvi.UpdateEmail
import app.registration.mvi.ValidateEmail
import app.registration.mvi.ValidateEmailAndPassword
import app.registration.mvi.ValidatePassword
import app.rx.IntentObservable
import app.text.events.afterTextChangeEvents
import app.ui.links.LinkSpan
import app.ui.links.LinkTextBuilder
import app.ui.util.ColorRes
import app.ui.util.IntentFactory
import app.ui.util.StringResources
import app.urls.ClubUrlBuilder
import com.google.android.material.snackbar.Snackbar
import de.draveria.shared.base.ViewModelFragment
import de.draveria.shared.domain.deeplink.club.ClubUrl
import de.draveria.shared.domain.registration.entity.TermsAndConditionsType
import de.draveria.shared.login.GoogleSmartLockManager
import de.draveria.shared.logError
import de.draveria.shared.setDebouncedClickListener
import de.draveria.shared.view.web.SharedWebOverlayActivity

class RegistrationFragment : ViewModelFragment() {
    companion object Factory {
        /**
         * The email, which may be null, is stored under "ww_email_extra" and read back in
         * initInputFields.
         */
        fun newInstance(prefillEmail: String?): RegistrationFragment {
            val args = Bundle().apply {
                putString("ww_email_extra", prefillEmail)
            }
            return RegistrationFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * A null result means nothing has been validated yet, so no error text is shown. Any other
     * result except ValidEmail shows the generic email message.
     */
    private fun emailError(emailValidation: EmailValidationResult?): String? =
        when {
            emailValidation != null && emailValidation !is ValidEmail -> getString(StringResources.emailError)
            emailValidation is BlankEmail -> getString(StringResources.emailError)
            else -> null
        }

    private fun passwordError(passwordValidation: PasswordValidationResult?): String? =
        when {
            // Only InvalidPassword produces text, formatted with 6 as the length argument. Every
            // other result clears the error.
            passwordValidation == InvalidPassword -> getString(
                StringResources.passwordLengthError,
                6
            )
            else -> null
        }
    /**
     * The lateinit fields throw if read before they are assigned, and the click listeners and
     * onViewCreated read segmentAnalytics right away.
     */
    lateinit var clubUrlProvider: ClubUrlBuilder

    lateinit var smartLockManager: GoogleSmartLockManager
    private lateinit var viewModel: RegistrationViewModel2
    lateinit var segmentAnalytics: AnalyticsTracker
    private var _binding: TextInputExtendedBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    val binding get() = _binding!!

    override fun initViews() {
        // viewModel has to exist before onViewCreated, because initInputFields may dispatch
        // UpdateEmail there.
        viewModel = viewModelBuilder.build(
            viewModelFactory,
            this,
            RegistrationViewModel2::class.java
        )

        // States are observed with the fragment as lifecycle owner, and null emissions are
        // ignored.
        viewModel.observeViewState().observe(this) { state ->
            state?.let {
                renderViewState(it)
            }
        }
        viewModel.loadInitialState()
    }

    /**
     * Applies the whole state on every emission. The snackbars appear again on every emission
     * whose error or isShowGenericError is set.
     */
    fun renderViewState(viewState: RegistrationViewState) {
        if (viewState.isLoading) {
            // The keyboard is hidden while a request is loading, so it does not cover the progress
            // bar.
            requireContext().getSystemService(InputMethodManager::class.java)
                ?.hideSoftInputFromWindow(binding.root.windowToken, 0)
        }
        with(binding) {
            viewState.email?.let {
                // Writing the text fires the text-change subscription from onStart, which
                // dispatches another silent validation.
                emailInput.setText(it)
            }
            viewState.termsAndConditionsType?.let {
                // A null terms type leaves visibility as it was. ITALY hides the options, and
                // Register then treats the hidden box as checked.
                optionsBinding.root.isVisible = it != TermsAndConditionsType.ITALY
            }
            // The visibility is only written when it actually changes.
            if (optionsBinding.newsletterCheckboxError.isVisible != viewState.isToggleError) {
                optionsBinding.newsletterCheckboxError.isVisible = viewState.isToggleError
            }
            with(optionsBinding) {
                // While the toggle error shows, the container is disabled and the checkbox shows
                // its error drawable state.
                checkboxContainer.isEnabled = !viewState.isToggleError
                newsletterCheckbox.errorStateShown = viewState.isToggleError
            }
            emailError(viewState.emailValidation).let {
                inputLayout.error = it
                inputLayout.isErrorEnabled = it != null
            }
            passwordError(viewState.passwordValidation).let {
                secondInputLayout.error = it
                secondInputLayout.isErrorEnabled = it != null
            }

            registrationButton.isEnabled = viewState.isEnableRegister
            // The label is blanked while loading so that only the progress bar shows inside the
            // button.
            registrationButton.text =
                if (viewState.isLoading) "" else getString(StringResources.registerButtonLabel)

            // When registration is disabled, this overlay catches taps so that they trigger
            // visible validation through requestSubmit(true).
            disabledRegistrationButtonOverlay.isVisible = !viewState.isEnableRegister

            viewState.error?.let {
                Snackbar.make(root, it, Snackbar.LENGTH_SHORT).show()
            }

            if (viewState.isShowGenericError) {
                Snackbar.make(
                    root,
                    getString(StringResources.genericErrorMessage),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            helperBinding.root.isVisible = viewState.isShowExistingAccountError
            registrationProgressBar.isVisible = viewState.isLoading
            // A non-null user means registration succeeded. The parent dismisses with logged-in
            // true and the field contents paired as email to password.
            viewState.user?.let {
                (parentFragment as? RegistrationNavigator)?.dismissDialog(
                    true, binding.emailInput.text.toString()
                            to binding.passwordInput.text.toString()
                )
            }
            // This can fire on every emission with the flag set, and showPrivacyOverlay skips it
            // when an overlay is already shown.
            if (viewState.isShowItalyAdditionalStep) {
                showPrivacyOverlay()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TextInputExtendedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Edits in either field dispatch ValidateEmailAndPassword with messages hidden, so the
        // button's enabled state follows the input. addDisposable keeps the subscription, and
        // errors are only logged.
        addDisposable(
            IntentObservable.merge(
                binding.emailInput.afterTextChangeEvents().toObservable(),
                binding.passwordInput.afterTextChangeEvents().toObservable()
            ).subscribe(
                {
                    requestSubmit(showValidationResult = false)
                },
                { error ->
                    logError(error)
                }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These steps dispatch to viewModel and read the binding, so they rely on initViews and
        // onCreateView having run first.
        initTermsAndConditionsTextView()
        initInputFields()
        initButtonsListeners()
        initPrivacyPolicyListener()
        initLoginPrompt()

        segmentAnalytics.track(RegistrationFeatureViewed)
    }

    private fun initButtonsListeners() {
        with(binding) {
            binding.registrationButton.setDebouncedClickListener {
                // Taps are ignored while the progress bar is visible, which blocks a second
                // Register while one is loading.
                if (!registrationProgressBar.isVisible) {
                    // A hidden newsletter box counts as checked
                    val isCheckboxHiddenOrChecked =
                        !optionsBinding.root.isVisible || optionsBinding.newsletterCheckbox.isChecked

                    viewModel.dispatch(
                        Register(
                            isFormBottomBoxChecked = isCheckboxHiddenOrChecked,
                            email = emailInput.text.toString(),
                            password = passwordInput.text.toString()
                        )
                    )
                    segmentAnalytics.track(RegistrationRegisterInteraction)
                }
            }
            binding.hintView.apply {
                // The underline flag is OR-ed in so that the other paint flags are kept.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener {
                    val email = emailInput.text.toString()
                    (parentFragment as? RegistrationNavigator)?.navigateToLogin(email)
                    segmentAnalytics.track(RegistrationLoginInteraction)
                }
            }

            binding.disabledRegistrationButtonOverlay.setDebouncedClickListener {
                requestSubmit(true)
            }

            binding.optionsBinding.newsletterCheckbox.setDebouncedClickListener {
                // The click is only tracked here. The checked state itself is read when Register
                // is dispatched.
                segmentAnalytics.track(RegistrationCheckboxClick)
            }
        }
    }

    private fun initLoginPrompt() {
        val helperBinding = binding.helperBinding
        helperBinding.labelView.text = getString(StringResources.existingAccountMessage)
        helperBinding.linkView.setOnClickListener {
            // Clicking the helper link shown for the existing-account error sends Initialize to
            // the view model.
            viewModel.dispatch(Initialize)
        }
    }

    private fun initInputFields() {
        val prefilledEmail: String? = arguments?.getString("ww_email_extra")
        // Null or blank values are skipped. orEmpty only satisfies the non-null parameter once the
        // check has passed.
        if (prefilledEmail.isNullOrBlank().not()) {
            viewModel.dispatch(UpdateEmail(prefilledEmail.orEmpty()))
        }
        with(binding) {
            passwordInput.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            passwordInput.transformationMethod = PasswordTransformationMethod()

            // Each field is validated on its own when it loses focus.
            emailInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus.not()) {
                    viewModel.dispatch(ValidateEmail(binding.emailInput.text.toString()))
                }
            }
            passwordInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus.not()) {
                    viewModel.dispatch(
                        ValidatePassword(
                            binding.passwordInput.text.toString()
                        )
                    )
                }
            }
        }
    }

    private fun initPrivacyPolicyListener() {
        setFragmentResultListener(
            "ItalyPrivacyOverlayFragment_result"
        ) { _, bundle ->
            val isAccepted =
                bundle.getBoolean("ItalyPrivacyOverlayFragment_result_accepted")
            viewModel.dispatch(
                RegisterAfterItalyConfirmed(
                    email = binding.emailInput.text.toString(),
                    password = binding.passwordInput.text.toString(),
                    isAccepted = isAccepted.booleanToInt()
                )
            )
        }
    }

    private fun initTermsAndConditionsTextView() {
        val builder = LinkTextBuilder()
        val termsAndConditionsMessage = getString(StringResources.termsAndConditionsMessage)
        val linkColor: Int = requireContext().getColor(
            ColorRes.linkColor
        )
        val links = listOf(
            LinkSpan(getString(StringResources.privacyPolicyLinkText), linkColor) {
                openPrivacyPolicy()
            },
            LinkSpan(getString(StringResources.termsLinkText), linkColor) {
                openTermsPage()
            })

        with(binding.statusView) {
            // Without LinkMovementMethod, taps on the spans in the TextView would not reach their
            // actions.
            movementMethod = LinkMovementMethod()
            text = builder.build(termsAndConditionsMessage, links)
        }
    }

    private fun openWebOverlay(overlayUrl: String, title: String) {
        val intent = Intent(
            requireContext(),
            SharedWebOverlayActivity::class.java
        )
        // SharedWebOverlayActivity receives the URL and the title under the keys "deeplink_uri"
        // and "overlay_title".
        IntentFactory.putExtras(
            intent,
            "deeplink_uri" to overlayUrl,
            "overlay_title" to title
        )
        startActivity(intent)
    }

    private fun showPrivacyOverlay() {
        // The tag lookup stops repeated renders from stacking a second overlay. Its result returns
        // through initPrivacyPolicyListener.
        if (parentFragmentManager.findFragmentByTag("ItalyPrivacyOverlayFragment") == null) {
            ItalyPrivacyOverlayFragment().show(
                parentFragmentManager,
                "ItalyPrivacyOverlayFragment"
            )
        }
    }

    private fun openPrivacyPolicy() {
        // The path for the ClubUrl constant is built first, then turned into a full URL by the
        // same builder.
        val privacyOverlayUrl =
            clubUrlProvider.url(clubUrlProvider.path(ClubUrl.WEB_PRIVACY_POLICY))
        openWebOverlay(privacyOverlayUrl, getString(StringResources.privacyPolicyTitle))
    }

    private fun openTermsPage() {
        val termsAndConditionsOverlayUrl =
            clubUrlProvider.url(clubUrlProvider.path(ClubUrl.WEB_TERMS_AND_CONDITIONS))
        openWebOverlay(
            termsAndConditionsOverlayUrl,
            getString(StringResources.termsAndConditionsTitle)
        )
    }

    private fun requestSubmit(showValidationResult: Boolean) {
        val email = binding.emailInput.text.toString()
        val password = binding.passwordInput.text.toString()
        // Both fields are validated together with the current text. showValidationResult decides
        // whether error messages become visible.
        viewModel.dispatch(
            ValidateEmailAndPassword(
                email = email, password = password, showValidationMessage = showValidationResult
            )
        )
    }
}
