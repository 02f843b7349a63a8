/*
 * Runs the side effects of the double opt-in screen: handleAction sends Logout, ResendEmail and
 * ChangeEmail to the matching use case, and each result comes back through dispatch as a success
 * action or as an error action carrying the mapped error's localized message. The reducer passed
 * in is what getReducer gives the base class, and the single state object built at construction is
 * the initial state. Every subscription goes through addDisposable, and the success and failure
 * paths each send their own analytics event before dispatching.
 */
package de.draveria.android.doi

import de.draveria.domain.analytics.Analytics
import de.draveria.domain.doi.ChangeEmail
import de.draveria.domain.doi.ChangeEmailSucceeded
import de.draveria.domain.doi.ChangeEmailUseCase
import de.draveria.domain.doi.DoubleOptInAction
import de.draveria.domain.doi.DoubleOptInReducer
import de.draveria.domain.doi.DoubleOptInViewState
import de.draveria.domain.doi.Logout
import de.draveria.domain.doi.LogoutSucceeded
import de.draveria.domain.doi.PrefillEmail
import de.draveria.domain.doi.ResendDoubleOptInEmailUseCase
import de.draveria.domain.doi.ResendEmail
import de.draveria.domain.doi.ResendEmailSucceeded
import de.draveria.domain.doi.ShowEmailError
import de.draveria.domain.doi.ShowError
import de.draveria.domain.login.LogoutUseCase
import de.draveria.shared.base.ActionViewModel as DispatcherViewModel
import app.rx.mapError
import app.preferences3.AppSettings

class DoubleOptInViewModel(
    private val reducer: DoubleOptInReducer,
    private val logoutUseCase: LogoutUseCase,
    private val resendDoubleOptInEmailUseCase: ResendDoubleOptInEmailUseCase,
    private val changeEmailUseCase: ChangeEmailUseCase,
    private val analytics: Analytics,
    private val preferences: AppSettings
) : DispatcherViewModel<DoubleOptInViewState, DoubleOptInAction>() {

    private val state = DoubleOptInViewState()

    /**
     * On success both overlay flags are set to false before LogoutSucceeded is dispatched, so
     * anything reacting to that action already sees them cleared.
     */
    private fun logout() {
        addDisposable(
            logoutUseCase.execute()
                .subscribe({
                    preferences.isDoiOverlayDisplayed = false
                    preferences.isDiscoveryOverlayDisplayed = false
                    analytics.trackFavorite()
                    dispatch(LogoutSucceeded)
                }, {
                    dispatch(ShowError(it.mapError().localizedMessage))
                })
        )
    }

    private fun resendDoubleOptInEmail() {
        addDisposable(
            resendDoubleOptInEmailUseCase.resendEmail()
                .subscribe({
                    analytics.trackProductsOpened()
                    dispatch(ResendEmailSucceeded)
                }, {
                    analytics.trackSplash()
                    dispatch(ShowError(it.mapError().localizedMessage))
                })
        )
    }

    /**
     * Pairs the email held in the current state with the new one, so the use case receives old to
     * new; a failure here sends ShowEmailError rather than ShowError.
     */
    private fun changeEmail(newEmail: String) {
        analytics.trackHelp()
        addDisposable(
            changeEmailUseCase.execute(getCurrentState().email to newEmail)
                .subscribe({
                    analytics.trackGift()
                    dispatch(ChangeEmailSucceeded(newEmail))
                }, {
                    analytics.trackDismiss()
                    dispatch(ShowEmailError(it.mapError().localizedMessage))
                })
        )
    }

    override fun loadUrl(email: String) {
        dispatch(PrefillEmail(email))
    }

    /**
     * Only these three action types start work; every other action, including the success and
     * error actions dispatched from this class, falls to Unit.
     */
    override fun handleAction(state: DoubleOptInViewState, action: DoubleOptInAction) {
        when (action) {
            is Logout -> logout()
            is ResendEmail -> resendDoubleOptInEmail()
            is ChangeEmail -> changeEmail(action.newMail)
            else -> Unit
        }
    }

    /**
     * Each call returns the same instance held in the state field.
     */
    override fun createInitialState() = state

    override fun getReducer() = reducer
}
