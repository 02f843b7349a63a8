/*
 * Drives the registration screen: actions arrive in handleAction, which validates input, loads the
 * terms type, registers the user and, once registration succeeds, sets up Braze and records the
 * registration. Results reach the view only through dispatched actions, which the reducer turns
 * into new state. Registration has two phases for the Italian terms type: a Register action shows
 * an extra step, and a later RegisterAfterItalyConfirmed action sends the request with the
 * subscribe value. Every subscription is passed to addDisposable so the base class can track it.
 */
package app.registration

import analytics.club.AnalyticsTracker
import app.auth.validation.CredentialValidator
import app.auth.validation.EmailValidationResult
import app.auth.validation.InvalidEmail
import app.auth.validation.PasswordValidationResult
import app.auth.validation.ValidEmail
import app.auth.validation.ValidPassword
import app.braze.ChangeBrazeUserUseCase
import app.braze.SetBrazeLoginDateUseCase
import app.core.mvi.unwrapCompositeException
import app.preferences3.AppSettings
import app.registration.mvi.ProcessValidationResultsForRegister
import app.registration.mvi.RegistrationAction
import app.registration.mvi.RegistrationReducer
import app.registration.mvi.RegistrationViewState
import app.registration.mvi.Register
import app.registration.mvi.RegisterAfterItalyConfirmed
import app.registration.mvi.Retry
import app.registration.mvi.ShowExistingAccountError
import app.registration.mvi.ShowError
import app.registration.mvi.ShowGenericError
import app.registration.mvi.ShowItalyAdditionalStep
import app.registration.mvi.ShowValidationResults
import app.registration.mvi.ToggleError
import app.registration.mvi.UpdateEmailValidation
import app.registration.mvi.UpdatePasswordValidation
import app.registration.mvi.UpdateTermsAndConditionsType
import app.registration.mvi.UpdateUser
import app.registration.mvi.ValidateEmail
import app.registration.mvi.ValidateEmailAndPassword
import app.registration.mvi.ValidatePassword
import app.user.usecase.UpdateUserUseCase
import eldaLio.AppTracker
import de.draveria.shared.subscribeLoggingErrors as subscribeDisposable
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.domain.base.exceptions.RegistrationExistingEmailException
import de.draveria.shared.domain.registration.entity.TermsAndConditionsType
import de.draveria.shared.domain.user.User
import io.reactivex.rxjava3.exceptions.CompositeException
import retrofit2.HttpException
import request.RegistrationRequest
import account.GetUserUseCase2
import account.TermsAndConditionsUseCase

class RegistrationViewModel2(
    override val reducer: RegistrationReducer,
    private val formValidator: CredentialValidator,
    private val sharedAppsDataPersistence: AppSettings,
    private val brazeLogger: AppTracker,
    private val getTermsAndConditionsTypeUseCase: TermsAndConditionsUseCase,
    private val registerUserUseCase: GetUserUseCase2,
    private val setBrazeLoginDateUseCase: SetBrazeLoginDateUseCase,
    private val changeBrazeUserUseCase: ChangeBrazeUserUseCase,
    private val saveUserDataUseCase: UpdateUserUseCase,
    private val segmentAnalytics: AnalyticsTracker
) : ActionViewModel<RegistrationViewState, RegistrationAction>() {

    /**
     * Created once per view model, so createInitialState returns the same instance on every call.
     */
    private val initialState: RegistrationViewState = RegistrationViewState()

    /**
     * Loads the terms type, which decides whether registration needs the Italian extra step. Any
     * failure falls back to GDPR so the form can still be submitted.
     */
    private fun loadTermsAndConditions() {
        val disposable = getTermsAndConditionsTypeUseCase
            .execute()
            .subscribe(
                { tncType ->
                    dispatch(UpdateTermsAndConditionsType(tncType))
                },
                {
                    dispatch(UpdateTermsAndConditionsType(TermsAndConditionsType.GDPR))
                }
            )
        addDisposable(disposable)
    }

    /**
     * True only when both results are exactly the valid markers; for example, a valid email with
     * any password failure gives false.
     */
    private fun isFormValid(
        validationPair: Pair<EmailValidationResult, PasswordValidationResult>
    ): Boolean {
        val (emailValidation, passwordValidation) = validationPair

        return emailValidation == ValidEmail && passwordValidation == ValidPassword
    }

    private fun onUserRegistered(user: User) {
        sharedAppsDataPersistence.markUserRegistered()
        brazeLogger.trackWishlistOpened()
        segmentAnalytics.pauseSession()
    }

    /**
     * The login date sync always runs, while the Braze user switch runs only when the user has a
     * login hash. Both subscriptions are independent, and their errors do not reach the view.
     */
    private fun setupBrazeForUser(user: User) {
        addDisposable(setBrazeLoginDateUseCase.execute().subscribeDisposable())
        user.loginHash?.let {
            addDisposable(changeBrazeUserUseCase.execute(it).subscribeDisposable())
        }
    }

    /**
     * Checks run in order: invalid credentials show the validation results, then unaccepted terms
     * dispatch ToggleError. Only after both pass is the terms type used to choose the Italian step
     * or a direct request with no subscribe value.
     */
    private fun onSubmit(
        tncAccepted: Boolean,
        email: String,
        password: String
    ) {
        val validationResult = formValidator.validateCredentials(
            email, password
        )
        if (isFormValid(validationResult)) {
            if (!tncAccepted) {
                dispatch(ToggleError)
                return
            }

            when (currentState().termsAndConditionsType) {
                TermsAndConditionsType.ITALY -> dispatch(ShowItalyAdditionalStep)
                else -> register(email, password, null)
            }
        } else {
            val (emailResult, passwordResult) = validationResult
            dispatch(ShowValidationResults(emailResult, passwordResult))
        }
    }

    /**
     * Empty input returns early without dispatching, so the previous email validation state stays
     * shown.
     */
    private fun validateEmail(email: String) {
        if (email.isEmpty()) return

        val emailValidationResult = formValidator.validateEmail(email)
        dispatch(UpdateEmailValidation(emailValidationResult))
    }

    private fun validateForm(email: String, password: String, showValidationResults: Boolean) {
        val (emailValidationResult, passwordValidationResult) = formValidator.validateCredentials(
            email,
            password
        )
        // The combined result is always dispatched. The per-field updates below are sent only when
        // showing results is requested or that field's own condition holds.
        dispatch(ProcessValidationResultsForRegister(emailValidationResult, passwordValidationResult))
        if (showValidationResults || emailValidationResult == InvalidEmail) {
            dispatch(UpdateEmailValidation(emailValidationResult))
        }
        if (showValidationResults || passwordValidationResult == ValidPassword) {
            dispatch(UpdatePasswordValidation(passwordValidationResult))
        }
    }

    private fun validatePassword(password: String) {
        // An empty password leaves the existing password validation untouched.
        if (password.isEmpty()) return

        val passwordValidationResult = formValidator.validatePassword(password)
        dispatch(UpdatePasswordValidation(passwordValidationResult))
    }

    /**
     * Registers, then saves the returned user and re-emits it, so UpdateUser fires only after both
     * succeed. A save failure goes to the same error handler.
     */
    private fun register(email: String, password: String, subscribe: Int?) {
        val disposable = registerUserUseCase.execute(RegistrationRequest(email, password, subscribe))
            .flatMap { user ->
                saveUserDataUseCase.execute(user)
                    .toSingleDefault(user)
            }
            .subscribe(
                { user ->
                    dispatch(UpdateUser(user))
                },
                { throwable ->
                    when {
                        // The existing email check comes first, so a CompositeException holding
                        // both that exception and an HttpException shows the existing account
                        // error.
                        throwable is RegistrationExistingEmailException ||
                                (throwable is CompositeException &&
                                        throwable.exceptions.any { it is RegistrationExistingEmailException }) -> {
                            dispatch(ShowExistingAccountError)
                        }

                        throwable is HttpException ||
                                (throwable is CompositeException &&
                                        throwable.exceptions.any { it is HttpException }) -> {
                            dispatch(ShowGenericError)
                        }

                        else -> dispatch(ShowError(unwrapCompositeException(throwable).localizedMessage))
                    }
                }
            )

        addDisposable(disposable)
    }

    override fun createInitialState(): RegistrationViewState = initialState

    override fun loadUrl(url: String) {
        // Dispatches Retry only while the view state is empty, so calls made once state exists do
        // not reload the terms.
        if (isViewStateEmpty()) {
            dispatch(Retry)
        }
    }

    override fun handleAction(
        state: RegistrationViewState,
        action: RegistrationAction
    ) {
        when (action) {
            is Retry -> loadTermsAndConditions()
            is Register -> onSubmit(action.tncAccepted, action.email, action.password)
            is RegisterAfterItalyConfirmed -> register(action.email, action.password, action.subscribe)
            is UpdateUser -> {
                // Braze setup is started before the registration is marked and tracked for the new
                // user.
                setupBrazeForUser(action.user)
                onUserRegistered(action.user)
            }
            is ValidateEmail -> validateEmail(action.email)
            is ValidatePassword -> validatePassword(action.password)
            is ValidateEmailAndPassword -> validateForm(action.email, action.password, action.showValidationResults)
        }
    }
}
