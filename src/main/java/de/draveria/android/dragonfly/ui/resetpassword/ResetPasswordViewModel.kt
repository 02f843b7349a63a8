package de.draveria.android.dragonfly.ui.resetpassword

import analytics.ResetPasswordEvent
import androidx.lifecycle.SavedStateHandle
import app.analytics.EventTracker
import app.navigation.NavigationListener
import app.navigation.toScreenType
import app.ui.mappers.toErrorMessage
import app.ui2.ActionCallbacks
import app.ui2.HeaderAppearanceProvider
import de.draveria.android.dragonfly.application.user.ResetPasswordUseCase
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination.Login
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination.ResetPassword
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination.ResetPasswordEmailSent
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordAction.ButtonAction
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordAction.ButtonAction.NavigateToLoginButton
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordAction.ButtonAction.ResetPasswordButton
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordAction.EmailValidated
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordAction.OnResume
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordAction.ShowError
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordAction.UpdateEmail
import de.draveria.bea.uimodels.AppHeaderAppearance
import kotlinx.coroutines.flow.MutableStateFlow
import uimodels.asStringOrResId
import validation.CredentialValidator
import validation.InvalidEmail

/**
 * The initial state comes from the navigation arguments. A missing email becomes empty text. The
 * button is enabled only for a non-empty email. emailValid is true when the validator returns
 * anything other than InvalidEmail.
 */
internal class ResetPasswordViewModel(
    args: SavedStateHandle,
    private val navigator: NavigationListener,
    private val resetPassword: ResetPasswordUseCase,
    private val trackEvent: EventTracker,
    private val formValidator: CredentialValidator
) : BaseViewModel<ResetPasswordViewState, ResetPasswordAction>(
    ResetPasswordViewState(
        email = ResetPasswordFragmentArgs.fromSavedStateHandle(args).email ?: "",
        resetPasswordButtonEnabled = ResetPasswordFragmentArgs.fromSavedStateHandle(args).email.isNullOrEmpty().not(),
        isEmailValid = formValidator.validateEmail(
            ResetPasswordFragmentArgs.fromSavedStateHandle(args).email ?: ""
        ) != InvalidEmail
    )
), HeaderAppearanceProvider, ActionCallbacks {
    /**
     * The screen this flow was opened from, or Unknown when the argument is absent. It sets the
     * analytics screen type and is passed on to both the login and email-sent destinations.
     */
    private val destination =
        ResetPasswordFragmentArgs.fromSavedStateHandle(args).fromNavigationDestination
            ?: NavigationDestination.Unknown

    override val reducer = ::reduce

    /**
     * The header title is empty, and this class never emits a new value to the flow.
     */
    override val appHeaderAppearance: MutableStateFlow<AppHeaderAppearance> = MutableStateFlow(
        AppHeaderAppearance(
            title = "".asStringOrResId()
        )
    )

    override fun onPrimaryAction() {}

    override fun onSecondaryAction() {}

    /**
     * Uses the state captured with the action, so the email sent or carried to login is the one
     * current when the button was clicked.
     */
    private suspend fun handleClickAction(
        clickAction: ButtonAction,
        state: ResetPasswordViewState
    ) {
        when (clickAction) {
            NavigateToLoginButton -> {
                // Navigates to login, carrying the email typed so far and the origin destination.
                // The second argument marks ResetPassword as the screen being left.
                navigator.onNavigationChanged(
                    Login(state.email, destination),
                    ResetPassword()
                )
            }
            ResetPasswordButton -> {
                handleResetPassword(state.email)
            }
        }
    }

    /**
     * On success the reset moves to the email-sent screen with the same email and origin. On
     * failure it stays on this screen and turns the error into a displayable message.
     */
    private suspend fun handleResetPassword(email: String) {
        resetPassword(email).apply {
            onSuccess {
                navigator.onNavigationChanged(
                    ResetPasswordEmailSent(email, destination),
                    ResetPassword()
                )
            }
            onFailure {
                // The error is delivered as a new action rather than by editing state here, so it
                // appears through the reducer like any other change.
                sendAction(ShowError(it.toErrorMessage()))
            }
        }
    }

    /**
     * Handles side effects only: resume tracking, validation and button clicks. Any other action,
     * such as ShowError, EmailValidated or DismissError, falls through to the empty branch.
     */
    override suspend fun processAction(state: ResetPasswordViewState, action: ResetPasswordAction) {
        when (action) {
            OnResume -> {
                trackEvent.trackEvent(ResetPasswordEvent.OverlayViewed(destination.toScreenType()))
            }
            is UpdateEmail -> {
                // Validity is recomputed on each keystroke and is true unless the validator
                // returns InvalidEmail. For example, an empty string counts as valid whenever the
                // validator returns anything else for it.
                sendAction(
                    EmailValidated(
                        formValidator.validateEmail(action.email) != InvalidEmail
                    )
                )
            }
            is ButtonAction -> {
                // Covers both button subtypes, and handleClickAction branches on which one was
                // pressed.
                handleClickAction(action, state)
            }
            else -> {}
        }
    }
}
