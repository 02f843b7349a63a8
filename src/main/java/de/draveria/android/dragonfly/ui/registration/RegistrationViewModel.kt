/*
 * Drives the registration screen: registrationReducer is supplied as the reducer, and
 * processAction performs side effects for each action. Field edits trigger validation whose result
 * comes back as a further action. A register tap calls the use case and then either dismisses the
 * screen or dispatches an error, and the other taps record analytics events and navigate. The
 * initial email and the source destination both come from the navigation arguments.
 */
package de.draveria.android.dragonfly.ui.registration

import androidx.lifecycle.SavedStateHandle
import app.analytics.EventTracker
import config.Configuration as Configuration2
import app.navigation.NavigationListener
import app.navigation.toScreenType
import app.ui.mappers.toErrorMessage
import app.ui2.ActionCallbacks
import app.ui2.HeaderAppearanceProvider
import analytics.RegistrationEvent
import validation.CredentialValidator
import validation.InvalidEmail
import validation.ValidPassword
import uimodels.asStringOrResId
import de.draveria.android.dragonfly.application.registration.RegisterUseCase
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import de.draveria.bea.uimodels.AppHeaderAppearance
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KFunction2

/**
 * The arguments are read from the SavedStateHandle, so construction throws
 * IllegalArgumentException if either argument key is absent; a null email starts the form empty.
 */
class RegistrationViewModel(
    args: SavedStateHandle,
    private val navigator: NavigationListener,
    private val trackEvent: EventTracker,
    private val registerUseCase: RegisterUseCase,
    private val configuration: Configuration2,
    private val formValidator: CredentialValidator
) : BaseViewModel<RegistrationViewState, RegistrationAction>(
    RegistrationViewState(
        email = RegistrationFragmentArgs.fromSavedStateHandle(args).email ?: ""
    )
), ActionCallbacks, HeaderAppearanceProvider {

    override val reducer: KFunction2<RegistrationViewState, RegistrationAction, RegistrationViewState> = ::registrationReducer

    override val appHeaderAppearance = MutableStateFlow(
        AppHeaderAppearance(
            title = "".asStringOrResId(),
        )
    )
    /**
     * A null source destination falls back to Unknown, which is still used as the analytics screen
     * type and passed on to Login.
     */
    private val navigationDestination: NavigationDestination = RegistrationFragmentArgs.fromSavedStateHandle(args)
        .fromNavigationDestination ?: NavigationDestination.Unknown

    override fun onPrimaryAction() = Unit

    override fun onSecondaryAction() = Unit

    override suspend fun processAction(
        state: RegistrationViewState,
        action: RegistrationAction
    ) {
        // Validation results are dispatched as new actions rather than written directly. An email
        // counts as valid whenever the result is not InvalidEmail, whereas a password must be
        // exactly ValidPassword.
        when (action) {
            RegistrationAction.OnResume -> trackEvent.trackEvent(
                RegistrationEvent.OverlayViewed(
                    navigationDestination.toScreenType()
                )
            )
            is RegistrationAction.UpdateEmail ->
                sendAction(RegistrationAction.EmailValidated(formValidator.validateEmail(action.email) !is InvalidEmail))
            is RegistrationAction.UpdatePassword ->
                sendAction(RegistrationAction.PasswordValidated(formValidator.validatePassword(action.password) is ValidPassword))
            is RegistrationAction.UserAction -> handleButtonAction(state, action)
            else -> Unit
        }
    }

    private suspend fun handleButtonAction(
        state: RegistrationViewState,
        action: RegistrationAction.UserAction
    ) {
        when (action) {
            RegistrationAction.UserAction.RegisterButton -> {
                // The opt-in flag here and the credentials below are read through
                // getCurrentState() rather than the state argument.
                trackEvent.trackEvent(
                    RegistrationEvent.RegistrationInteraction.RegisterButtonClicked(
                        from = navigationDestination.toScreenType(),
                        newsletterOptIn = getCurrentState().newsletterChecked
                    )
                )
                // The reducer disables the register button on this action. Only the
                // ShowRegistrationError sent on failure re-enables it, while success dismisses the
                // screen instead.
                register(
                    getCurrentState().email,
                    getCurrentState().password,
                    getCurrentState().newsletterChecked
                )
            }
            RegistrationAction.UserAction.NavigateToLoginButton -> {
                trackEvent.trackEvent(
                    RegistrationEvent.RegistrationInteraction.LoginButtonClicked(
                        from = navigationDestination.toScreenType()
                    )
                )
                // The typed email and the original source destination are passed to Login, so the
                // user keeps both after switching screens.
                navigator.onNavigationChanged(
                    from = NavigationDestination.Registration(),
                    to = NavigationDestination.Login(state.email, navigationDestination)
                )
            }
            is RegistrationAction.UserAction.Hyperlink -> navigator.onNavigationChanged(
                from = NavigationDestination.Registration(),
                to = when (action.linkType) {
                    // Link targets come from the configured URLs, with one destination type per
                    // link kind.
                    RegistrationDataLinkType.TERMS_AND_CONDITIONS -> NavigationDestination.TermsAndConditions(
                        configuration.urls.termsAndConditionsUrl
                    )
                    RegistrationDataLinkType.PRIVACY_POLICY -> NavigationDestination.PrivacyPolicy(
                        configuration.urls.privacyPolicyUrl
                    )
                }
            )
            // The checkbox flip is handled entirely by reduceNewsletter, so there is no side
            // effect here.
            RegistrationAction.UserAction.NewsletterCheckboxToggled -> {}
        }
    }

    /**
     * Success dismisses the registration screen. Any failure is mapped to an error message and
     * sent as ShowRegistrationError, which the reducer shows and uses to re-enable the button.
     */
    private suspend fun register(email: String, password: String, subscribe: Boolean) {
        registerUseCase.register(email, password, subscribe).fold(
            onSuccess = {
                navigator.onNavigationChanged(
                    from = NavigationDestination.Registration(),
                    to = NavigationDestination.Dismiss(NavigationDestination.Registration())
                )
            },
            onFailure = {
                sendAction(RegistrationAction.ShowRegistrationError(it.toErrorMessage()))
            }
        )
    }
}
