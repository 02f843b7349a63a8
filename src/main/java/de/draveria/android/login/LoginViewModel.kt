/*
 * Drives the login screen by turning each dispatched LoginAction into a side effect: form
 * validation, the RxJava calls to the login, magic-link, newsletter, user-info and Facebook-check
 * use cases, plus analytics and Braze updates. `loadUrl` is the entry point. It sends either a
 * magic-link login or a lookup of a partially logged-in email. `handleAction` then routes every
 * action to one private method. Each subscription reports its outcome by dispatching another
 * action, such as `LoginSucceeded`, `ShowError` or `UpdateUserInfo`, back through `dispatch`. Its
 * Disposable is registered with `addDisposable`.
 */
package de.draveria.android.login

import de.draveria.android.data.persistence.SettingsPersistence
import de.draveria.domain.analytics.Analytics
import de.draveria.domain.braze.BrazeLogger
import de.draveria.domain.login.CheckIfFacebookUser
import de.draveria.domain.login.CheckIfFacebookUserUseCase
import de.draveria.domain.login.ConfirmItalyNewsletter
import de.draveria.domain.login.ConfirmNewsletterConsentUseCase
import de.draveria.domain.login.FacebookErrorClicked
import de.draveria.domain.login.GetPartiallyLoggedInUserEmail
import de.draveria.domain.login.GetPartiallyLoggedInUserEmailUseCase
import de.draveria.domain.login.GetUserInfo
import de.draveria.domain.login.GetUserInfoUseCase
import de.draveria.domain.login.Login
import de.draveria.domain.login.LoginAction
import de.draveria.domain.login.LoginReducer
import de.draveria.domain.login.LoginSucceeded
import de.draveria.domain.login.LoginSucceededParentAction
import de.draveria.domain.login.LoginUserUseCase
import de.draveria.domain.login.LoginViewState
import de.draveria.domain.login.LoginWithMagicLink
import de.draveria.domain.login.LoginWithMagicLinkSucceeded
import de.draveria.domain.login.LoginWithMagicLinkUseCase
import de.draveria.domain.login.ResetPassword
import de.draveria.domain.login.ResetPasswordProceed
import de.draveria.domain.login.ShowError
import de.draveria.domain.login.ShowFacebookUserError
import de.draveria.domain.login.ShowPrefilledEmail
import de.draveria.domain.login.ShowValidationResults
import de.draveria.domain.login.UpdateUserInfo
import de.draveria.domain.user.User
import de.draveria.domain.validation.EmailOk
import de.draveria.domain.validation.EmailValidation
import de.draveria.domain.validation.FormValidator
import de.draveria.domain.validation.PasswordOk
import de.draveria.domain.validation.PasswordValidation
import de.draveria.shared.subscribeLoggingErrors
import de.draveria.shared.base.ActionViewModel as DispatcherViewModel
import app.rx.mapError as toDisplayableError
import app.braze.ChangeBrazeUserUseCase
import app.braze.SetBrazeLoginDateUseCase

class LoginViewModel(
    private val reducer: LoginReducer,
    private val formValidator: FormValidator,
    private val settingsPersistence: SettingsPersistence,
    private val analytics: Analytics,
    private val brazeLogger: BrazeLogger,
    private val loginWithMagicLinkUseCase: LoginWithMagicLinkUseCase,
    private val loginUserUseCase: LoginUserUseCase,
    private val confirmNewsletterConsentUseCase: ConfirmNewsletterConsentUseCase,
    private val getPartiallyLoggedInUserEmailUseCase: GetPartiallyLoggedInUserEmailUseCase,
    private val checkIfFacebookUserUseCase: CheckIfFacebookUserUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val changeBrazeUserUseCase: ChangeBrazeUserUseCase,
    private val setBrazeLoginDateUseCase: SetBrazeLoginDateUseCase
) : DispatcherViewModel<LoginViewState, LoginAction>() {

    /**
     * Set to true only in `loadUrl`, when a non-empty token starts a magic-link login. Nothing in
     * this class sets it back to false, so any reset has to come from outside.
     */
    var magicLinkPending: Boolean = false

    /** Set once the screen started a Smart Lock resolution, so the credential prompt is not shown again. */
    private var resolutionInProgress = false

    fun isResolutionHandled(): Boolean = resolutionInProgress

    fun setResolutionInProgress(inProgress: Boolean) {
        resolutionInProgress = inProgress
    }

    /**
     * The same instance is returned by every call to `createInitialState`.
     */
    private val viewState = LoginViewState()

    override fun createInitialState(): LoginViewState = viewState

    override fun getReducer(): LoginReducer = reducer

    override fun loadUrl(loginToken: String) {
        // Work starts only while `isViewStateEmpty()` reports true, so a later call with state
        // already present does nothing.
        if (!isViewStateEmpty()) return

        // An empty token means no magic link was given, so the screen tries to prefill a known
        // email instead. Any other token, for example "abc", sets `magicLinkPending` and
        // dispatches `LoginWithMagicLink("abc")`.
        if (loginToken.isEmpty()) {
            dispatch(GetPartiallyLoggedInUserEmail)
        } else {
            magicLinkPending = true
            dispatch(LoginWithMagicLink(loginToken))
        }
    }

    /**
     * Every action not listed, including the result actions dispatched from the subscriptions
     * below such as `ShowError` or `UpdateUserInfo`, reaches `else` and causes no side effect
     * here.
     */
    override fun handleAction(state: LoginViewState, action: LoginAction) {
        when (action) {
            is GetPartiallyLoggedInUserEmail -> fetchPartiallyLoggedInEmail()
            is Login -> validateAndLogin(action.email, action.password)
            is LoginWithMagicLink -> loginWithMagicLink(action.magicLink)
            is ConfirmItalyNewsletter -> confirmItalyNewsletter(action.confirmed)
            is CheckIfFacebookUser -> checkIfFacebookUser(action.email, action.skipValidation)
            is GetUserInfo -> fetchUserInfo()
            is ResetPassword -> proceedResetPassword()
            is LoginSucceededParentAction -> {
                trackLoginSucceeded(action)
                // The Braze update runs after tracking for the same user carried by the action.
                updateBrazeUser(action.user)
            }
            is FacebookErrorClicked -> trackFacebookErrorClicked()
            else -> Unit
        }
    }

    private fun trackFacebookErrorClicked() {
        analytics.trackYearView()
    }

    private fun fetchUserInfo() {
        val disposable = getUserInfoUseCase.execute()
            .subscribe(
                { user ->
                    dispatch(UpdateUserInfo(user))
                },
                { error ->
                    dispatch(ShowError(error.toDisplayableError().localizedMessage))
                }
            )
        addDisposable(disposable)
    }

    private fun fetchPartiallyLoggedInEmail() {
        // Errors are dropped by the empty handler, so a failed lookup leaves the email field as it
        // is.
        val disposable = getPartiallyLoggedInUserEmailUseCase.execute()
            .subscribe(
                { email ->
                    if (email.isNotEmpty()) {
                        dispatch(ShowPrefilledEmail(email))
                    }
                },
                {}
            )
        addDisposable(disposable)
    }

    private fun validateAndLogin(email: String, password: String) {
        // The returned Pair holds the email result first and the password result second.
        val validationResults = formValidator.validateForm(email, password)

        // The use case is called only when both checks pass. For example, a valid email with a
        // failing password dispatches `ShowValidationResults` with both results and makes no login
        // call.
        if (isFormValid(validationResults)) {
            loginUser(email, password)
        } else {
            dispatch(ShowValidationResults(validationResults.first, validationResults.second))
        }
    }

    /**
     * Both fields must match their Ok values exactly; any other validation result counts as
     * invalid.
     */
    private fun isFormValid(validationResults: Pair<EmailValidation, PasswordValidation>) =
        validationResults.first == EmailOk && validationResults.second == PasswordOk

    private fun loginUser(email: String, password: String) {
        // Credentials are passed as a single Pair with the email first and the password second.
        val disposable = loginUserUseCase.execute(email to password)
            .subscribe(
                { user ->
                    dispatch(LoginSucceeded(user))
                },
                { error ->
                    dispatch(ShowError(error.toDisplayableError().localizedMessage))
                }
            )
        addDisposable(disposable)
    }

    /**
     * Receives the token from `LoginWithMagicLink.magicLink` and passes it unchanged to the use
     * case.
     */
    private fun loginWithMagicLink(email: String) {
        val disposable = loginWithMagicLinkUseCase.execute(email)
            .subscribe(
                { user ->
                    dispatch(LoginWithMagicLinkSucceeded(user))
                },
                { error ->
                    dispatch(ShowError(error.toDisplayableError().localizedMessage))
                }
            )
        addDisposable(disposable)
    }

    private fun checkIfFacebookUser(email: String, skipValidation: Boolean) {
        // With `skipValidation` false, an email that fails validation returns before any call is
        // made. With `skipValidation` true, the email goes to the use case as given.
        if (!skipValidation && formValidator.validateEmail(email) != EmailOk) return

        val disposable = checkIfFacebookUserUseCase.execute(email)
            .subscribe(
                { isFacebookUser ->
                    dispatch(ShowFacebookUserError(isFacebookUser))
                },
                { }
            )
        addDisposable(disposable)
    }

    private fun confirmItalyNewsletter(confirmed: Int) {
        // The confirmation needs a user already in the current state, because that user is
        // reported through `LoginSucceeded` once the consent call completes.
        val user = getCurrentState().user
        if (user == null) {
            // A missing user leads to this fixed message and no consent call.
            dispatch(ShowError("Something went wrong. Please try again later"))
        } else {
            val disposable = confirmNewsletterConsentUseCase.execute(confirmed)
                .subscribe(
                    {
                        dispatch(LoginSucceeded(user))
                    },
                    {
                        dispatch(ShowError(it.toDisplayableError().localizedMessage))
                    }
                )
            addDisposable(disposable)
        }
    }

    private fun updateBrazeUser(user: User) {
        // The login date is sent for every successful login. Failures are only logged by
        // `subscribeLoggingErrors`.
        addDisposable(setBrazeLoginDateUseCase.execute().subscribeLoggingErrors())
        // The Braze user is changed only when the user has a non-null `loginHash`.
        user.loginHash?.let {
            addDisposable(changeBrazeUserUseCase.execute(it).subscribeLoggingErrors())
        }
    }
    private fun trackLoginSucceeded(action: LoginSucceededParentAction) {
        // If no shop is selected, the constant "invalidLoginCountry" is sent as the shop value to
        // `trackUserEvent`.
        val shop = settingsPersistence.selectedShop ?: "invalidLoginCountry"
        brazeLogger.logWishlistOpened()
        analytics.trackUserEvent(action.user, shop)
    }

    private fun proceedResetPassword() {
        analytics.trackInvite()
        analytics.trackFocus()
        // Both analytics calls run before `ResetPasswordProceed` is dispatched.
        dispatch(ResetPasswordProceed)
    }
}
