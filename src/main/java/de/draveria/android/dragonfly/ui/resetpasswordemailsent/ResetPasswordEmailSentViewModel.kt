/*
 * Drives the reset-password-sent screen. At construction it reads the email and the origin
 * destination from the saved arguments and sends ShowMessageWithEmail, so the base reducer puts
 * the email into the state. Later actions reach processAction, which passes only click actions on.
 * Two of the clicks navigate to login or back to reset-password, keeping the original origin. The
 * third asks the reset-password use case to send the mail again for the same email.
 */
package de.draveria.android.dragonfly.ui.resetpasswordemailsent

import androidx.lifecycle.SavedStateHandle
import app.navigation.NavigationListener
import app.ui2.ActionCallbacks
import app.ui2.HeaderAppearanceProvider
import de.draveria.android.dragonfly.application.user.ResetPasswordUseCase
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import de.draveria.bea.uimodels.AppHeaderAppearance
import uimodels.asStringOrResId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KFunction2

class ResetPasswordEmailSentViewModel(
    args: SavedStateHandle,
    private val navigator: NavigationListener,
    private val resetPassword: ResetPasswordUseCase,
) : BaseViewModel<ResetPasswordEmailSentViewState, ResetPasswordEmailSentAction>(ResetPasswordEmailSentViewState()),
    HeaderAppearanceProvider,
    ActionCallbacks {
    /**
     * The base class applies this function to produce each new state.
     */
    override val reducer: KFunction2<ResetPasswordEmailSentViewState, ResetPasswordEmailSentAction, ResetPasswordEmailSentViewState> = ::resetPasswordEmailSentReducer
    /**
     * The header starts with an empty title.
     */
    override val appHeaderAppearance = MutableStateFlow(
        AppHeaderAppearance(
            title = "".asStringOrResId()
        )
    )

    private val email: String
    private val fromNavigationDestination: NavigationDestination?

    init {
        // Throws if either argument is missing from the handle, so construction fails before any
        // action is sent.
        fromNavigationDestination = ResetPasswordEmailSentFragmentArgs.fromSavedStateHandle(args).fromNavigationDestination
        email = ResetPasswordEmailSentFragmentArgs.fromSavedStateHandle(args).email
        // Sent last because it needs the email field already assigned.
        sendAction(ResetPasswordEmailSentAction.ShowMessageWithEmail(email))
    }

    private suspend fun handleClicks(clickAction: ResetPasswordEmailSentAction.ClickAction) {
        // Used as the origin for both navigations below, so the target learns it came from this
        // screen and which email was involved.
        val forwardDestination = NavigationDestination.ResetPasswordEmailSent(email = email)
        when (clickAction) {
            ResetPasswordEmailSentAction.ClickAction.NavigateToLoginButton -> {
                // Passes on the origin this screen received, not this screen, as the login
                // destination's own origin.
                navigator.onNavigationChanged(
                    to = NavigationDestination.Login(
                        email = email,
                        from = fromNavigationDestination
                    ),
                    from = forwardDestination
                )
            }
            ResetPasswordEmailSentAction.ClickAction.WrongEmailEnteredLink -> {
                navigator.onNavigationChanged(
                    to = NavigationDestination.ResetPassword(
                        email = email,
                        from = fromNavigationDestination
                    ),
                    from = forwardDestination
                )
            }
            // Re-sends the reset mail for the same email without navigating or changing state; the
            // use case's result is not used here.
            ResetPasswordEmailSentAction.ClickAction.DidNotReceiveEmailLink -> handleResetPassword(email)
        }
    }

    private suspend fun handleResetPassword(email: String) = resetPassword.invoke(email)

    override fun onPrimaryAction() {
    }

    override fun onSecondaryAction() {
    }

    // Only click actions need handling here; other actions are covered by the reducer
    override suspend fun processAction(
        state: ResetPasswordEmailSentViewState,
        action: ResetPasswordEmailSentAction
    ) {
        if (action is ResetPasswordEmailSentAction.ClickAction) {
            handleClicks(action)
        }
    }
}
