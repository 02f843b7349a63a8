/*
 * Drives the email change screen. Screen actions become asynchronous use case calls, and each
 * result is dispatched back as an action for EmailChangeReducer to fold into the state. The reduce
 * override only triggers these side effects. Each subscription is registered through
 * addDisposable, and every success or failure path also records an analytics event. On logout, the
 * shared settings are reset before LogoutSucceeded is reported.
 */
package id

import bundle.BundleBuilder
import mvi.unwrapCompositeException
import app.preferences3.AppSettings
import app.tracking.AnalyticsTracker
import clearcache.ClearCacheUseCase
import de.draveria.shared.base.ActionViewModel
import emailchange.ChangeEmailAction
import emailchange.ChangeEmailFailed
import emailchange.ChangeEmailSucceeded
import emailchange.ChangeEmailUseCase
import emailchange.EmailChangeAction
import emailchange.EmailChangeReducer
import emailchange.EmailChangeViewState
import emailchange.EmailLoaded
import emailchange.ErrorOccurred
import emailchange.LogoutAction
import app.main.action.LogoutSucceeded
import emailchange.ResendDoubleOptInEmailAction
import emailchange.ResendDoubleOptInEmailSucceeded
import emailchange.ResendDoubleOptInEmailUseCase

class EmailChangeViewModel(
    override val reducer: EmailChangeReducer,
    private val logoutUseCase: ClearCacheUseCase,
    private val resendDoubleOptInEmailUseCase: ResendDoubleOptInEmailUseCase,
    private val changeEmailUseCase: ChangeEmailUseCase,
    private val analytics: AnalyticsTracker,
    private val sharedAppsDataPersistence: AppSettings
) : ActionViewModel<EmailChangeViewState, EmailChangeAction>() {

    override val initialState: EmailChangeViewState = EmailChangeViewState()

    /**
     * changeEmail later sends currentState.email as the old address. This dispatch therefore has
     * to be reduced before a ChangeEmailAction can send a meaningful request.
     */
    override fun loadUrl(email: String) {
        dispatch(EmailLoaded(email = email))
    }

    private fun changeEmail(newEmail: String) {
        analytics.trackPaymentOpened()
        // The old and the new address are passed to the use case together in one bundle. On
        // success, only the new address travels on in ChangeEmailSucceeded.
        addDisposable(
            changeEmailUseCase.execute(BundleBuilder.bundleOf(currentState.email, newEmail))
                .subscribe(
                    {
                        analytics.trackFormOpen()
                        dispatch(ChangeEmailSucceeded(newEmail))
                    },
                    {
                        analytics.trackMenuItemTap()
                        // A composite exception is unwrapped first so the message comes from the
                        // underlying cause. localizedMessage can be null.
                        dispatch(ChangeEmailFailed(it.unwrapCompositeException().localizedMessage))
                    }
                )
        )
    }

    private fun logout() {
        // After a successful logout, the stored flags for the double opt-in and discovery overlays
        // are cleared before LogoutSucceeded is dispatched. A failed logout only reports an error
        // and leaves those flags untouched.
        addDisposable(
            logoutUseCase.execute()
                .subscribe(
                    {
                        sharedAppsDataPersistence.setDoiOverlayDisplayed(false)
                        sharedAppsDataPersistence.setDiscoveryOverlayDisplayed(false)
                        analytics.trackTutorialOpen()
                        dispatch(LogoutSucceeded)
                    },
                    { dispatch(ErrorOccurred(it.unwrapCompositeException().localizedMessage)) }
                )
        )
    }

    /**
     * A success dispatches ResendDoubleOptInEmailSucceeded. A failure dispatches the same
     * ErrorOccurred action that a failed logout uses.
     */
    private fun resendDoubleOptInEmail() {
        addDisposable(
            resendDoubleOptInEmailUseCase.resend()
                .subscribe(
                    {
                        analytics.trackAppStart()
                        dispatch(ResendDoubleOptInEmailSucceeded)
                    },
                    {
                        analytics.trackNewsletterSignup()
                        dispatch(ErrorOccurred(it.unwrapCompositeException().localizedMessage))
                    }
                )
        )
    }

    /**
     * This returns nothing and only starts work for the three request actions. Result actions such
     * as EmailLoaded or ChangeEmailFailed fall through with no side effect.
     */
    override fun reduce(state: EmailChangeViewState, action: EmailChangeAction) {
        when (action) {
            is LogoutAction -> logout()
            is ResendDoubleOptInEmailAction -> resendDoubleOptInEmail()
            is ChangeEmailAction -> changeEmail(action.newEmail)
        }
    }
}
