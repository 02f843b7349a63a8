/*
 * Drives a login screen that signs users in with email and password, with Google Smart Lock
 * credentials, or with a login token passed in the intent. User actions are dispatched to
 * LoginViewModel, which emits LoginViewState objects back into renderViewState. renderViewState
 * updates the form, stores the user in the session and chooses where to navigate. A
 * BehaviorSubject records whether the current login came from Smart Lock, which picks the progress
 * bar tint. Smart Lock retrieval, save and resolution results arrive through
 * GoogleSmartLockManager streams subscribed in onStart and through onActivityResult.
 */
package de.draveria.android.login

import analytics.club.ClubEvent.LoginScreenEvent.LoginFeatureViewed
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.snackbar.Snackbar
import androidx.lifecycle.ViewModelProvider
import databinding.ActivityLoginBinding
import de.draveria.android.domain.authentication.GoogleSmartLockManager
import de.draveria.shared.hide
import de.draveria.shared.isTablet as isTabletLayout
import de.draveria.android.presentation.activities.ClubBaseActivity
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.registration.RegistrationActivity
import de.draveria.android.setupToolbar
import de.draveria.shared.show
import de.draveria.shared.logError
import de.draveria.shared.setDebouncedClickListener
import javax.inject.Inject
import de.draveria.domain.login.CheckIfFacebookUser
import de.draveria.domain.login.ConfirmItalyNewsletter as ItalyTermsAccepted
import de.draveria.domain.login.ResetPassword
import de.draveria.domain.login.Login as LoginRequested
import de.draveria.domain.login.LoginViewState
import de.draveria.domain.login.ShowPrefilledEmail as PrefillEmail
import resources.ColorResources
import resources.DrawableRes
import resources.StringRes
import app.ui.util.hideKeyboard
import de.draveria.domain.validation.EmailEmpty
import de.draveria.domain.validation.EmailInvalid
import de.draveria.domain.validation.PasswordTooShort as PasswordTooShortState
import de.draveria.domain.validation.PasswordValidation as PasswordValidationState
import de.draveria.domain.validation.EmailValidation
import de.draveria.shared.domain.user.User as SharedUser
import timber.log.Timber
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxbinding4.widget.textChanges

class LoginActivity : ClubBaseActivity() {

    companion object {
        /**
         * Intent extra keys. WW_EMAIL_EXTRA is both read here for prefilling and written when
         * handing off to registration, so the two screens share the key.
         */
        private const val REDIRECT_EXTRA = "redirect_extra"
        private const val WW_EMAIL_EXTRA = "ww_email_extra"
        private const val LOGIN_TOKEN_EXTRA = "loginToken"
        private const val AFTER_LOGIN_EXTRA = "after_login_registration"
        private const val TERMS_ACCEPTED_EXTRA = "italy_accepted"
        private const val MINIMUM_PASSWORD_LENGTH = 6

        /**
         * Request codes matched against requestCode in updateCredentialError and onActivityResult;
         * they must stay distinct from each other and from REQUEST_ITALY_REDIRECT.
         */
        private const val RC_RETRIEVE_CREDENTIALS = 5
        private const val RC_SAVE_CREDENTIALS = 4
        private const val RC_CANCELLED_ACTION = 2

        private const val REQUEST_ITALY_REDIRECT = 123
    }

    private lateinit var viewModel: LoginViewModel
    lateinit var binding: ActivityLoginBinding
    @Inject
    lateinit var googleSmartLockManager: GoogleSmartLockManager
    private val progressDialog by lazy { ProgressDialogFragment() }
    private val redirectExtra by lazy { intent.getStringExtra(REDIRECT_EXTRA) }
    /**
     * Starts at false and is set true only in handleCredential, so the Smart Lock tint applies
     * only to logins started from a retrieved credential.
     */
    private val smartLockLoginProgress = BehaviorSubject.createDefault(false)
    /**
     * Scoped to the application rather than this activity, so the cast fails with
     * ClassCastException if the application is not a ViewModelStoreOwner.
     */
    private val routerViewModel by lazy { ViewModelProvider(application as androidx.lifecycle.ViewModelStoreOwner, viewModelFactory)[RouterViewModel::class.java] }

    override fun onInitialize(bundle: Bundle?) {
        viewModel = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
        viewModel.observeViewState().observe(this) { viewState ->
            viewState?.let { renderViewState(it) }
        }

        // A missing extra becomes an empty string, so the token is treated as absent and no
        // credential request is made, but loadUrl is still called with the empty value.
        val loginToken = intent.getStringExtra(LOGIN_TOKEN_EXTRA).orEmpty()

        if (loginToken.isNotEmpty()) {
            googleSmartLockManager.requestCredentials()
        }

        viewModel.loadUrl(loginToken)
    }

    /**
     * Shows the banner only when it is gone and the connection dropped, and hides it only when it
     * is visible and the connection returned. For example, going offline while the banner is
     * already visible changes nothing.
     */
    override fun onConnectivityChanged(isConnected: Boolean) {
        val offlineView = binding.internetConnectionBanner.offlineView
        val isOfflineAlready = offlineView.isVisible && isConnected
        if (offlineView.isGone && !isConnected) offlineView.show()
        if (isOfflineAlready) offlineView.hide()
    }

    fun renderViewState(viewState: LoginViewState) {
        with(viewState) {
            email?.let { binding.emailInput.setText(it) }
            if (loginWithMagicLinkInProgress) {
                // Checking isAdded keeps repeated in-progress states from showing the same dialog
                // fragment twice.
                if (!progressDialog.isAdded) progressDialog.show(supportFragmentManager, null)
            } else if (progressDialog.isAdded) {
                progressDialog.dismiss()
            }

            // Resetting here returns the progress tint to the normal color once any login attempt
            // ends.
            if (!loginInProgress) smartLockLoginProgress.onNext(false)
            val emailError = getEmailError(emailValidation)
            val passwordError = getPasswordError(passwordValidation)

            with(binding) {
                loginButton.isEnabled = !loginInProgress
                // The text is blanked while the progress bar is visible.
                loginButton.text = if (loginInProgress) "" else getString(StringRes.login)
                loginProgressBar.visibility = if (loginInProgress) View.VISIBLE else View.GONE
                loginProgressBar.indeterminateTintList = if (smartLockLoginProgress.value == true) {
                    ContextCompat.getColorStateList(
                        this@LoginActivity, ColorResources.smart_lock_progress
                    )
                } else {
                    ContextCompat.getColorStateList(
                        this@LoginActivity, ColorResources.login_progress
                    )
                }
                emailLayout.error = emailError
                emailLayout.isErrorEnabled = emailError != null
                passwordLayout.error = passwordError
                passwordLayout.isErrorEnabled = passwordError != null
            }

            if (loginInProgress) hideKeyboard()

            if (loginSucceeded || loginWithMagicLinkSucceeded) {
                user?.let {
                    // BlockingOverlayType.valueOf maps the domain overlay by enum constant name
                    // and throws IllegalArgumentException if the shared enum has no constant with
                    // that name.
                    userSession.setUser(with(it) { SharedUser(userToken, firstName, lastName, gender, customerId, loginHash, email, isLogin,
                        isLoggedIn, partialLogin, redirectUrl, SharedUser.BlockingOverlayType.valueOf(blockAppOverlay.name), "") })

                    // Credentials are saved only after a password login with both fields filled,
                    // so magic-link logins never offer a Smart Lock save.
                    if (loginSucceeded && binding.emailInput.text.toString().isNotEmpty() && binding.passwordInput.text.toString().isNotEmpty()) {
                        googleSmartLockManager.saveCredentials(
                            binding.emailInput.text.toString(),
                            binding.passwordInput.text.toString()
                        )
                    }
                    setResult(Activity.RESULT_OK)

                    // With a redirect URL the router handles navigation and this activity is not
                    // finished here. Without one the main screen is started instead.
                    if (loginWithMagicLinkSucceeded) {
                        val redirectUrl = it.redirectUrl
                        redirectUrl?.let { url ->
                            routerViewModel.processUrl(url)
                        }

                        redirectUrl ?: navigateToMain()
                    } else if (isTabletLayout()) {
                        finish()
                    } else {
                        navigateToMain()
                    }
                }
            }

            if (goToResetPassword) {
                val email = binding.emailInput.text.toString()
                // Opened from here: the main screen that follows the router is stopped behind this one.
                startActivity(MainActivity.resetPasswordIntent(this@LoginActivity, email, redirectExtra))
            }

            error?.let {
                Snackbar.make(binding.loginCoordinator, it, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    private fun getEmailError(emailError: EmailValidation): String? {

        // Empty and invalid addresses share one message. Any other validation result clears the
        // error.
        return when (emailError) {
            EmailInvalid, EmailEmpty -> getString(StringRes.email_registration_error)
            else -> null
        }
    }

    private fun getPasswordError(passwordValidationState: PasswordValidationState): String? {
        return when (passwordValidationState) {
            // The message is formatted with MINIMUM_PASSWORD_LENGTH, so it reads with the number
            // 6.
            PasswordTooShortState -> getString(StringRes.password_too_short, MINIMUM_PASSWORD_LENGTH)
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Block screenshots unless the feature flag allows them.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // binding is created here, and every method that touches the views depends on this having
        // run first.
        binding = ActivityLoginBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        binding.internetConnectionBanner.noInternetConnectionCloseButton.setDebouncedClickListener {
            binding.internetConnectionBanner.offlineView.hide()
        }
        binding.passwordInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        setupToolbar(binding.toolbar, getString(StringRes.login))
        binding.toolbar.setNavigationIcon(DrawableRes.ic_navigation)

        val prefill = intent.getStringExtra(WW_EMAIL_EXTRA).orEmpty()
        // A blank or missing extra skips the prefill. viewModel must already be assigned by
        // onInitialize before this dispatch.
        if (prefill.isNotBlank()) viewModel.dispatch(PrefillEmail(prefill))

        binding.registerButton.setOnClickListener { onRegisterClick(it) }
        binding.loginButton.setDebouncedClickListener {
            // A visible progress bar means a login is already running, so further taps are ignored
            // instead of sending a second LoginRequested.
            if (binding.loginProgressBar.visibility == View.VISIBLE) return@setDebouncedClickListener
            viewModel.dispatch(
                LoginRequested(
                    binding.emailInput.text.toString(),
                    binding.passwordInput.text.toString()
                )
            )
        }
        binding.loginHelpButton.setOnClickListener { onLoginHelpClick(it) }

        // On tablets, use another navigation icon and hide the registration group.
        if (isTabletLayout()) {
            binding.toolbar.setNavigationIcon(DrawableRes.ic_navigation_tablet)
            binding.registrationGroup.visibility = View.GONE
        }

        // The transformation method masks the typed characters, in addition to the password input
        // type set above.
        binding.passwordInput.transformationMethod =
            PasswordTransformationMethod()

        binding.emailInput.setOnFocusChangeListener { _, hasFocus -> onEmailFocusChanged(hasFocus) }


        analyticsTracker.track(LoginFeatureViewed)
    }

    override fun onStart() {
        super.onStart()
        // Each call to onStart adds fresh subscriptions through addDisposable; every stream error
        // ends in onSmartLockError or logError.
        addDisposable(googleSmartLockManager
            .credentialsRetrieved
            .subscribe({ credential ->
                handleCredential(credential)
            }) { throwable ->
                onSmartLockError(throwable)
            })

        addDisposable(googleSmartLockManager
            .credentialsNeedResolution
            .subscribe({ (e, requestCode) ->
                updateCredentialError(e, requestCode)
            }) { throwable ->
                onSmartLockError(throwable)
            })

        addDisposable(
            Observable.merge(
                binding.emailInput.textChanges().skipInitialValue(),
                binding.passwordInput.textChanges().skipInitialValue()
            )
                .subscribe({
                    onLoginInputChanged()
                }, Throwable::logError)
        )

        addDisposable(
            smartLockLoginProgress.subscribe(
                { onSmartLockProgressChanged(it) },
                { it.logError() }
            )
        )
        // The callback asks for stored credentials once the availability check passes.
        googleSmartLockManager.isGoogleSmartLockAvailable(this, googleSmartLockManager::requestCredentials)
    }

    private fun onSmartLockProgressChanged(inProgress: Boolean) {
        // Only a true value has an effect: the button is enabled so a Smart Lock login can proceed
        // even with empty fields. A false value leaves the button as it is.
        if (inProgress) binding.loginButton.isEnabled = true
    }

    private fun onLoginHelpClick(it: View) {
        viewModel.dispatch(ResetPassword)
    }

    private fun onEmailFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            // The check runs when the email field loses focus, with whatever text it holds,
            // including an empty string.
            viewModel.dispatch(CheckIfFacebookUser(binding.emailInput.text.toString(), false))
        }
    }

    private fun onLoginInputChanged() {
        // Both fields must be non-empty. For example, a filled email with an empty password
        // disables the button.
        binding.loginButton.isEnabled = binding.emailInput.text.toString().isNotEmpty() && binding.passwordInput.text.toString().isNotEmpty()
    }

    private fun onRegisterClick(view: View) {
        // The activity is finished before registration starts, so back from registration does not
        // return here. The typed email travels under WW_EMAIL_EXTRA.
        finish()
        val intent = Intent(this@LoginActivity, RegistrationActivity::class.java).apply {
            putExtra(WW_EMAIL_EXTRA, binding.emailInput.text.toString())
        }

        startActivity(intent)
    }

    private fun handleCredential(credential: Credential?) {
        // A null credential is ignored. A missing password is sent as an empty string, so
        // validation can still reject it.
        credential?.let { googleCredentials ->
            binding.emailInput.setText(googleCredentials.id)
            // Marking Smart Lock progress before dispatching lets the following in-progress state
            // use the Smart Lock tint.
            smartLockLoginProgress.onNext(true)
            viewModel.dispatch(
                LoginRequested(
                    googleCredentials.id,
                    googleCredentials.password.orEmpty()
                )
            )
        }
    }

    private fun updateCredentialError(e: ResolvableApiException, requestCode: Int) {
        try {
            val isResolutionHandled = viewModel.isResolutionHandled()
            // A retrieval prompt is skipped once the view model reports the resolution handled;
            // save requests are always prompted.
            if (isResolutionHandled && requestCode == RC_RETRIEVE_CREDENTIALS) return
            e.startResolutionForResult(
                this@LoginActivity, requestCode
            ) // Prompt the user for permission.
            // This is set only after the prompt started without throwing.
            viewModel.setResolutionInProgress(true)
        } catch (ignored: IntentSender.SendIntentException) {
            Timber.e("Resolving credentials action failed")
        }

    }

    override fun onBackPressed() {
        // Back reports RESULT_CANCELED (0) to the caller.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Toolbar home reports result code 2, which is distinct from RESULT_CANCELED (0)
                // and RESULT_OK (-1).
                setResult(RC_CANCELLED_ACTION)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_ITALY_REDIRECT -> {
                if (resultCode == Activity.RESULT_OK) {
                    // If data or the extra is missing, the value defaults to true and 1 is sent.
                    // Only an explicit false sends 0.
                    viewModel.dispatch(ItalyTermsAccepted(if (data?.getBooleanExtra(TERMS_ACCEPTED_EXTRA, true)
                        ?: true) 1 else 0))
                }
            }
            RC_SAVE_CREDENTIALS -> {
                if (resultCode == Activity.RESULT_OK) {
                    Timber.i("Smart Lock Credentials saved")
                } else {
                    Timber.e("Smart Lock Credentials saving failed")
                }
            }
            RC_RETRIEVE_CREDENTIALS -> if (resultCode == Activity.RESULT_OK) {
                // Credential Read Succeeded
                val credential: Credential? = data?.getParcelableExtra(Credential.EXTRA_KEY)
                // A credential read through the resolution prompt follows the same login path as
                // one delivered by credentialsRetrieved.
                handleCredential(credential)
            } else {
                Timber.e("Reading Smart Lock Credentials failed")
            }
        }
    }

    private fun navigateToMain() {
        Intent(applicationContext, MainActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK starts the main screen in a fresh task and removes
            // this screen and everything under it from the back stack. NEW_TASK is also required
            // here because the intent is started with the application context.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(AFTER_LOGIN_EXTRA, true)
            startActivity(this)
        }
    }

    private fun onSmartLockError(error: Throwable) {
        Timber.e(error)
    }
}
