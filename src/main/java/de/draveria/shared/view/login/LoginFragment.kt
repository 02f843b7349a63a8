/*
 * Runs a login form. Typing, focus changes and clicks become actions sent to LoginViewModel, and
 * each LoginViewState it emits is drawn back into the fields, error labels, button, progress bar
 * and snackbars. Navigation to registration, password reset and dismissal goes through the parent
 * fragment, but only when it implements RegistrationNavigator. A credential from
 * GoogleSmartLockManager or from a fragment result fills in the email and starts a login at once.
 * The binding exists only between onCreateView and onDestroyView, and onStart subscribes to the
 * Smart Lock streams before it calls requestCredentials.
 */
package de.draveria.shared.view.login

import analytics.club.AnalyticsTracker
import analytics.club.ClubEvent.LoginScreen.LoginFeatureViewed
import analytics.club.ClubEvent.LoginScreen.LoginInteraction
import analytics.club.ClubEvent.LoginScreen.RegisterFromLoginInteraction
import analytics.club.ClubEvent.LoginScreen.ResetPasswordLoginInteraction
import android.content.IntentSender
import android.graphics.Paint
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import app.binding.TextInputFormBinding
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import de.draveria.shared.base.ViewModelFragment
import de.draveria.shared.logError
import de.draveria.shared.login.GoogleSmartLockManager
import de.draveria.shared.setDebouncedClickListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import logging.Logger
import login.CredentialsChanged
import login.EmailFocusLost
import login.EmailPrefilled
import login.LoginDismissed
import login.LoginViewState
import login.LoginWithCredentials
import login.PasswordFocusLost
import app.ui.util.ColorRes
import app.ui.util.StringResources
import ui.hideSoftKeyboard
import app.auth.validation.BlankEmail
import app.auth.validation.EmailValidationResult
import validation.InvalidEmail
import app.auth.validation.InvalidPassword
import app.auth.validation.PasswordValidationResult
import viewmodel.LoginViewModel

class LoginFragment : ViewModelFragment() {

    @Inject
    lateinit var googleSmartLockManager: GoogleSmartLockManager
    @Inject
    lateinit var segmentAnalytics: AnalyticsTracker

    private lateinit var viewModel: LoginViewModel
    /**
     * Starts at false and keeps the latest isLoginEnabled from renderState, so a subscriber added
     * in a later onStart gets the current value straight away.
     */
    private val loginEnabledSubject = BehaviorSubject.createDefault(false)
    private var binding: TextInputFormBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, for example
     * from a listener that fires late.
     */
    val requireBinding: TextInputFormBinding get() = binding!!

    /**
     * InvalidEmail and BlankEmail both map to the same message; null or any other result gives
     * null, and renderState then clears the field error.
     */
    private fun emailErrorMessage(emailValidation: EmailValidationResult?) =
        if (emailValidation is InvalidEmail || emailValidation is BlankEmail) getString(StringResources.EMAIL_INVALID)
        else null

    /**
     * 6 is passed as the format argument of the PASSWORD_TOO_SHORT string; any other result, or
     * null, gives no message.
     */
    private fun passwordErrorMessage(passwordValidation: PasswordValidationResult?) =
        if (passwordValidation == InvalidPassword) getString(
            StringResources.PASSWORD_TOO_SHORT, 6
        ) else null


    private fun setupSecondaryButton() {
        with(requireBinding.helperBinding) {
            label.text = getString(StringResources.REGISTER_LABEL)

            // Tapping the helper image does not navigate here; it only dispatches LoginDismissed
            // and leaves the reaction to the view model.
            image.setOnClickListener { viewModel.dispatch(LoginDismissed) }
        }
    }

    /**
     * A null credential makes this a no-op. Otherwise the email field is filled and login is
     * dispatched at once: a missing password becomes "", and true is passed as the third argument,
     * which the login button's dispatch leaves at its default.
     */
    private fun handleSmartLockCredential(credential: Credential?) =
        credential?.let {
            requireBinding.emailInput.setText(credential.id)
            viewModel.dispatch(
                LoginWithCredentials(
                    credential.id,
                    credential.password ?: "",
                    true
                )
            )
        }


    private fun handleSmartLockError(error: Throwable) {
        Logger.logError(error)
    }

    private fun resolveCredentialRequest(rae: ResolvableApiException, resolution: Int) {
        try {
            // Skip while a resolution for request code 5 is already in progress
            if (!viewModel.isResolving || resolution != 5) {
                // isResolving is set only after this call returns. If it throws
                // SendIntentException, the flag stays as it was and only a message is logged.
                rae.startResolutionForResult(requireActivity(), resolution)
                viewModel.isResolving = true
            }
        } catch (sendEx: IntentSender.SendIntentException) {
            // Could not resolve the request
            Logger.logMessage("Resolving credentials action failed")
        }
    }

    private fun setupViews() {
        // The key matches the one newInstance writes. A missing or blank value dispatches nothing.
        val email = arguments?.getString("ww_email_extra").orEmpty()
        if (email.isNotBlank()) {
            viewModel.dispatch(EmailPrefilled(email))
        }
        with(requireBinding.errorView) {
            // OR-ing the flag adds an underline so the text reads as a link, and keeps the flags
            // already set.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setDebouncedClickListener {
                // The email is read at click time and passed on, so the reset screen can start
                // with it. If the parent is not a RegistrationNavigator, navigation is skipped but
                // the event is still tracked.
                val inputEmail = requireBinding.emailInput.text.toString()
                (parentFragment as? RegistrationNavigator)?.navigateToPasswordReset(inputEmail)
                with(segmentAnalytics) {
                    track(ResetPasswordLoginInteraction)
                }
            }
        }

        with(requireBinding.hintView) {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setDebouncedClickListener {
                val inputEmail = requireBinding.emailInput.text.toString()
                (parentFragment as? RegistrationNavigator)?.navigateToRegistration(inputEmail)
                with(segmentAnalytics) {
                    track(RegisterFromLoginInteraction)
                }
            }
        }

        with(requireBinding.loginButton) {
            setDebouncedClickListener {
                // The progress bar is visible only while the state is loading, so taps during a
                // running login are ignored.
                if (requireBinding.loginProgressBar.isVisible) return@setDebouncedClickListener

                viewModel.dispatch(
                    LoginWithCredentials(
                        requireBinding.emailInput.text.toString(),
                        requireBinding.passwordInput.text.toString()
                    )
                )
                with(segmentAnalytics) {
                    track(LoginInteraction)
                }
            }
        }
        with(requireBinding.passwordInput) {
            // The password input type together with the transformation method masks the typed
            // characters.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            transformationMethod = PasswordTransformationMethod()
        }

        // Validation is requested only when a field loses focus, and the field's text at that
        // moment is sent.
        requireBinding.emailInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.dispatch(EmailFocusLost(requireBinding.emailInput.text.toString()))
            }
        }

        requireBinding.passwordInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.dispatch(PasswordFocusLost(requireBinding.passwordInput.text.toString()))
            }
        }

        setupSecondaryButton()
    }

    override fun initViewModels() {
        viewModel = viewModelProvider.getViewModel(viewModelFactory, this, LoginViewModel::class.java)
        // Null states are ignored. Observing with viewLifecycleOwner stops updates once the view
        // is destroyed. initialize runs after the observer is attached.
        viewModel.observeViewState().observe(viewLifecycleOwner) {
            it?.let { viewState -> renderState(viewState) }
        }
        viewModel.initialize()
    }

    fun renderState(viewState: LoginViewState) {
        // A non-null email overwrites the field. Once onStart has subscribed, this fires
        // afterTextChangeEvents and so also dispatches CredentialsChanged.
        viewState.email?.let { requireBinding.emailInput.setText(it) }
        loginEnabledSubject.onNext(viewState.isLoginEnabled)

        val emailValidation = viewState.emailValidation
        val emailMessage = emailErrorMessage(emailValidation)

        val passwordValidation = viewState.passwordValidation
        val passwordMessage = passwordErrorMessage(passwordValidation)

        with(requireBinding) {
            // onNext above runs the onStart subscriber synchronously, which may enable the button;
            // this line runs afterwards and wins. For example, isLoginEnabled true with
            // isSubmitEnabled false leaves the button disabled.
            loginButton.isEnabled = viewState.isSubmitEnabled
            // The label is blanked while loading so the progress bar shows in its place.
            loginButton.text =
                if (viewState.isLoading) "" else getString(StringResources.LOGIN_LABEL)

            loginProgressBar.isVisible = viewState.isLoading

            // The tint follows isLoginEnabled, not isLoading.
            loginProgressBar.indeterminateTintList =
                if (viewState.isLoginEnabled) ContextCompat.getColorStateList(requireContext(), ColorRes.COLOR_ENABLED)
                else ContextCompat.getColorStateList(requireContext(), ColorRes.COLOR_DISABLED)

            inputLayout.error = emailMessage
            // Turning errors off when the message is null removes the error text instead of
            // leaving an empty error line.
            inputLayout.isErrorEnabled = emailMessage != null

            secondInputLayout.error = passwordMessage
            secondInputLayout.isErrorEnabled = passwordMessage != null

            helperBinding.root.isVisible = viewState.isHelperVisible

            if (viewState.isLoading) {
                hideSoftKeyboard(requireActivity())
            }

            // Both conditions are needed, and true is always passed; the dismissResult value
            // itself is not forwarded.
            if (viewState.shouldDismiss && viewState.dismissResult != null) {
                (parentFragment as? RegistrationNavigator)?.dismissDialog(
                    true
                )
            }

            // This and the snackbars below act each time a state carrying them is rendered, so the
            // same state delivered again repeats them.
            if (viewState.isPasswordResetRequested) {
                (parentFragment as? RegistrationNavigator)?.navigateToPasswordReset(
                    requireBinding.emailInput.text.toString()
                )
            }

            viewState.errorMessage?.let {
                Snackbar.make(root, it, Snackbar.LENGTH_SHORT).show()
            }

            if (viewState.showGenericError) {
                Snackbar.make(root, getString(StringResources.GENERIC_ERROR), Snackbar.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        binding = TextInputFormBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed views; after this, requireBinding
        // throws.
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Each onStart makes new subscriptions and hands them to addDisposable.
        googleSmartLockManager.credentialSubject.subscribe(
            { handleSmartLockCredential(it) },
            { handleSmartLockError(it) }
        ).also {
            addDisposable(it)
        }

        googleSmartLockManager.resolutionSubject.subscribe(
            { (rae, requestCode) -> resolveCredentialRequest(rae, requestCode) },
            { handleSmartLockError(it) }
        ).also { addDisposable(it) }

        // Both streams emit the current text when subscribed, so CredentialsChanged is dispatched
        // right away, before any typing. The handler ignores the event and reads both fields, so a
        // change in either one sends the full pair.
        val emailChanges = requireBinding.emailInput.afterTextChangeEvents().share()
        val passwordChanges = requireBinding.passwordInput.afterTextChangeEvents().share()

        Observable.merge(emailChanges, passwordChanges)
            .subscribe(
                {
                    viewModel.dispatch(
                        CredentialsChanged(
                            requireBinding.emailInput.text.toString(),
                            requireBinding.passwordInput.text.toString()
                        )
                    )
                },
                ::logError
            )
            .also { addDisposable(it) }

        // This only ever enables the button; false is ignored here, and disabling is left to
        // renderState.
        loginEnabledSubject.subscribe(
            { if (it) requireBinding.loginButton.isEnabled = true },
            ::logError
        )
            .also { addDisposable(it) }

        // Runs last, after both Smart Lock streams above are subscribed.
        googleSmartLockManager.requestCredentials()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        // Reads a Credential stored under Credential.EXTRA_KEY. If it is absent, getParcelable
        // gives null and handleSmartLockCredential does nothing.
        setFragmentResultListener("extra_data") { _, b ->
            val credential = b.getParcelable<Credential>(Credential.EXTRA_KEY)

            handleSmartLockCredential(credential)
        }

        // Tracked once for each view creation, not for each onStart.
        segmentAnalytics.track(LoginFeatureViewed)
    }


    companion object {
        /**
         * Only prefillEmail is stored. A null prefillEmail is stored as null, and setupViews then
         * turns it into "" and dispatches nothing.
         */
        fun newInstance(prefillEmail: String? = null, loginToken: String? = null) =
            LoginFragment().apply {
                arguments = Bundle().apply { putString("ww_email_extra", prefillEmail) }
            }
    }
}
