/*
 * Holds the login form state and runs its side effects: the reducer maps each state and action to
 * a new state, while processAction handles tracking, navigation and the login call. Navigation
 * arguments read from the SavedStateHandle supply both the prefilled email and the destination
 * that tracking events and onward navigation report as their origin. Results of work done here,
 * such as the email check and a failed login, are fed back through sendAction as new actions
 * instead of being written into state directly.
 */
package de.draveria.android.dragonfly.ui.login

import analytics.ScreenEvent2
import androidx.lifecycle.SavedStateHandle
import app.navigation.NavigationListener
import app.navigation.toScreenType
import app.ui.mappers.toErrorMessage
import app.ui2.ActionCallbacks
import app.ui2.HeaderAppearanceProvider
import de.draveria.android.dragonfly.application.login.LoginUseCase
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import de.draveria.bea.uimodels.AppHeaderAppearance
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KFunction2
import app.analytics.EventTracker
import uimodels.asStringOrResId
import validation.CredentialValidator
import validation.InvalidEmail

/**
 * The initial email comes from the navigation arguments and is empty when none was passed.
 */
class LoginViewModel(
    args: SavedStateHandle,
    private val navigator: NavigationListener,
    private val loginUseCase: LoginUseCase,
    private val trackEvent: EventTracker,
    private val formValidator: CredentialValidator,
) : BaseViewModel<LoginViewState, LoginAction>(
    initialViewState = LoginViewState(
        email = LoginFragmentArgs.fromSavedStateHandle(args).email.orEmpty(),
    ),
),
    ActionCallbacks,
    HeaderAppearanceProvider {
    /**
     * Handed to the base class as a function reference, so state transitions stay in reduce and
     * out of processAction.
     */
    override val reducer: KFunction2<LoginViewState, LoginAction, LoginViewState> = ::reduce
    /**
     * Header primary and secondary actions do nothing on this screen.
     */
    override fun onPrimaryAction() = Unit

    override fun onSecondaryAction() = Unit

    /**
     * This class never emits a new header appearance after construction.
     */
    override val appHeaderAppearance: MutableStateFlow<AppHeaderAppearance> =
        MutableStateFlow(
            AppHeaderAppearance(
                title = "".asStringOrResId(),
            ),
        )

    /**
     * Read once at construction and Unknown when the arguments carry no origin; every tracking
     * event and onward navigation below uses it.
     */
    private val destination: NavigationDestination =
        LoginFragmentArgs
            .fromSavedStateHandle(args)
            .fromNavigationDestination ?: NavigationDestination.Unknown

    /**
     * UpdatePassword, DismissLoginError, EmailValidated and ShowLoginError fall to the else branch
     * and cause no side effect here.
     */
    override suspend fun processAction(
        state: LoginViewState,
        action: LoginAction,
    ) {
        when (action) {
            is LoginAction.ButtonClick -> {
                handleNavigation(state, action)
            }

            is LoginAction.UpdateEmail -> {
                // The flag is true unless the validator returns InvalidEmail. It goes back through
                // sendAction so that the reducer can store it.
                sendAction(
                    LoginAction.EmailValidated(
                        formValidator.validateEmail(action.email) != InvalidEmail,
                    ),
                )
            }

            // The screen sends this on each resume, so the overlay-viewed event is tracked again
            // every time it returns to the foreground.
            LoginAction.OnResume -> {
                trackEvent.trackEvent(ScreenEvent2.OverlayViewed(destination.toScreenType()))
            }

            else -> Unit
        }
    }

    private suspend fun handleNavigation(
        state: LoginViewState,
        action: LoginAction.ButtonClick,
    ) {
        when (action) {
            LoginAction.ButtonClick.LoginButton -> {
                trackEvent.trackEvent(
                    ScreenEvent2.LoginFlowEvent.LoginButtonClicked(
                        from = destination.toScreenType(),
                    ),
                )
                // Credentials are read from getCurrentState(), not from the state passed in; the
                // call suspends until the use case answers.
                login(getCurrentState().email, getCurrentState().password)
            }

            LoginAction.ButtonClick.ForgotPasswordButton -> {
                trackEvent.trackEvent(
                    ScreenEvent2.LoginFlowEvent.ResetPasswordButtonClicked(
                        from = destination.toScreenType(),
                    ),
                )
                // Passes the email from the state so the reset screen receives it, records the
                // original destination as its origin and names Login as the screen being left.
                navigator.onNavigationChanged(
                    NavigationDestination.ResetPassword(
                        email = state.email,
                        from = destination,
                    ),
                    NavigationDestination.Login(),
                )
            }

            LoginAction.ButtonClick.NavigateToRegistrationButton -> {
                trackEvent.trackEvent(
                    ScreenEvent2.LoginFlowEvent.RegisterButtonClicked(
                        from = destination.toScreenType(),
                    ),
                )
                // Built like the reset branch, so registration also receives the email and the
                // original origin.
                navigator.onNavigationChanged(
                    NavigationDestination.Registration(
                        email = state.email,
                        from = destination,
                    ),
                    NavigationDestination.Login(),
                )
            }
        }
    }

    /**
     * On success the overlay that started at Login is dismissed; on failure the error is mapped to
     * a message and sent as ShowLoginError, which the screen shows in its error card.
     */
    private suspend fun login(
        email: String,
        password: String,
    ) {
        loginUseCase.login(
            email = email,
            password = password,
        ).onSuccess {
            navigator.onNavigationChanged(
                to = NavigationDestination.Dismiss(
                    overlayStartDestination = NavigationDestination.Login(),
                ),
                from = NavigationDestination.Login(),
            )
        }.onFailure {
            sendAction(LoginAction.ShowLoginError(it.toErrorMessage()))
        }
    }
}
