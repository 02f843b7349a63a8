/*
 * Drives the registration screen: handleAction runs side effects per action and starts
 * asynchronous work whose results are dispatched back as actions. On first load the terms type is
 * fetched into the state. A register request is validated and checked for accepted terms, then
 * either registers at once or, for the Italy type, dispatches the extra step and waits for
 * RegisterAfterItalyConfirmed. RegistrationSucceeded then triggers Braze updates and analytics
 * tracking.
 */
package de.draveria.android.registration

import de.draveria.android.data.persistence.SettingsPersistence
import de.draveria.domain.analytics.Analytics
import de.draveria.domain.braze.BrazeLogger
import de.draveria.domain.registration.GetTermsAndConditionsType
import de.draveria.domain.registration.Register
import de.draveria.domain.registration.RegisterAfterItalyConfirmed
import de.draveria.domain.registration.RegisterUserUseCase
import de.draveria.domain.registration.RegistrationAction
import de.draveria.domain.registration.RegistrationParams
import de.draveria.domain.registration.RegistrationReducer
import de.draveria.domain.registration.RegistrationSucceeded
import de.draveria.domain.registration.RegistrationViewState
import de.draveria.domain.registration.ShowError
import de.draveria.domain.registration.ShowItalyAdditionalStep
import de.draveria.domain.registration.ShowItalyTermsAndConditions
import de.draveria.domain.registration.ShowTermsAndConditionsError
import de.draveria.domain.registration.ShowValidationResults
import de.draveria.domain.registration.TermsAndConditionsType
import de.draveria.domain.registration.UpdateTermsAndConditionsType
import de.draveria.domain.user.User
import de.draveria.domain.validation.EmailOk
import de.draveria.domain.validation.EmailValidation
import de.draveria.domain.validation.FormValidator
import de.draveria.domain.validation.PasswordOk
import de.draveria.domain.validation.PasswordValidation
import de.draveria.shared.base.ActionViewModel as DispatcherViewModel
import app.core.mvi.unwrapCompositeException
import app.braze.ChangeBrazeUserUseCase
import app.braze.SetBrazeLoginDateUseCase
import de.draveria.shared.subscribeLoggingErrors
class RegistrationViewModel(
    private val reducer: RegistrationReducer,
    private val formValidator: FormValidator,
    private val settingsPersistence: SettingsPersistence,
    private val analytics: Analytics,
    private val brazeLogger: BrazeLogger,
    private val getTermsAndConditionsTypeUseCase: GetTermsAndConditionsTypeUseCase,
    private val registerUserUseCase: RegisterUserUseCase,
    private val setBrazeLoginDateUseCase: SetBrazeLoginDateUseCase,
    private val changeBrazeUserUseCase: ChangeBrazeUserUseCase
) : DispatcherViewModel<RegistrationViewState, RegistrationAction>() {

    var termsAccepted = false

    /**
     * A single default state built with the view model; createInitialState hands out this same
     * instance each time.
     */
    private val state = RegistrationViewState()

    private fun fetchTermsAndConditionsType() {
        // Failures are not shown to the user: the error handler falls back to GDPR, so
        // registration proceeds without the Italy step.
        addDisposable(
            getTermsAndConditionsTypeUseCase.execute().subscribe(
                { type ->
                    dispatch(UpdateTermsAndConditionsType(type))
                },
                {
                    dispatch(UpdateTermsAndConditionsType(TermsAndConditionsType.GDPR))
                }
            )
        )
    }

    private fun isValidCredentials(pair: Pair<EmailValidation, PasswordValidation>): Boolean {
        // Both results must be exactly the Ok objects; any other email or password result makes
        // the form invalid.
        return pair.first == EmailOk && pair.second == PasswordOk
    }

    private fun trackRegistrationSuccess(user: User) {
        // With no stored shop, analytics receives the literal marker instead of a country.
        val countryShop = settingsPersistence.selectedShop ?: "invalidRegisterCountry"
        brazeLogger.logCartOpened()
        brazeLogger.logAppOpen()
        analytics.trackUserRegistration(user, countryShop)
        analytics.trackExpand()
    }

    private fun trackItalyAdditionalStepShown() {
        analytics.trackYes()
    }

    private fun trackItalyTermsShown() {
        analytics.trackPrevious()
    }

    private fun updateBrazeUser(user: User) {
        addDisposable(setBrazeLoginDateUseCase.execute().subscribeLoggingErrors())
        // A null login hash skips the Braze user change, leaving only the login date update;
        // errors of both calls are logged, not dispatched.
        user.loginHash?.let { loginHash ->
            addDisposable(changeBrazeUserUseCase.execute(loginHash).subscribeLoggingErrors())
        }
    }

    private fun onRegisterRequested(tncAccepted: Boolean, email: String, password: String) {
        // Order matters: form validation comes before the terms check, so an invalid email with
        // unaccepted terms shows validation results, not the terms error.
        val validationPair = formValidator.validateForm(email, password)
        if (isValidCredentials(validationPair)) {
            if (!tncAccepted) {
                dispatch(ShowTermsAndConditionsError)
                return
            }

            // Reads the type stored by UpdateTermsAndConditionsType; if the fetch has not
            // dispatched yet, the state's initial type decides.
            if (getCurrentState().termsAndConditionsType == TermsAndConditionsType.ITALY) {
                // Registration waits here and resumes only through RegisterAfterItalyConfirmed,
                // which supplies the subscribe value.
                dispatch(ShowItalyAdditionalStep)
            } else {
                // Outside Italy there is no subscribe choice, so null is sent.
                registerUser(email, password, null)
            }
        } else {
            dispatch(ShowValidationResults(validationPair.first, validationPair.second))
        }
    }

    private fun registerUser(email: String, password: String, subscribe: Int?) {
        addDisposable(
            registerUserUseCase.execute(
                RegistrationParams(email, password, subscribe)
            ).subscribe({ user ->
                dispatch(RegistrationSucceeded(user))
            }, { error ->
                dispatch(ShowError(error.unwrapCompositeException().localizedMessage))
           })
        )
    }

    override fun loadUrl(url: String) {
        // The url is not read: tracking and the terms type fetch run once, while the view state is
        // empty.
        if (isViewStateEmpty()) {
            analytics.trackJump()
            dispatch(GetTermsAndConditionsType)
        }
    }

    override fun handleAction(state: RegistrationViewState, action: RegistrationAction) {
        // Actions not matched here, such as UpdateTermsAndConditionsType or ShowError, have no
        // side effect in this method.
        when (action) {
            is GetTermsAndConditionsType -> fetchTermsAndConditionsType()
            is Register -> onRegisterRequested(action.tncAccepted, action.email, action.password)
            is RegisterAfterItalyConfirmed -> registerUser(action.email, action.password, action.subscribe)
            is ShowItalyTermsAndConditions -> trackItalyTermsShown()
            is ShowItalyAdditionalStep -> trackItalyAdditionalStepShown()
            is RegistrationSucceeded -> {
                // The Braze user update is started before analytics tracking; both use the user
                // carried by the success action.
                updateBrazeUser(action.user)
                trackRegistrationSuccess(action.user)
            }
            else -> Unit
        }
    }

    override fun createInitialState(): RegistrationViewState = state

    override fun getReducer(): RegistrationReducer = reducer
}
