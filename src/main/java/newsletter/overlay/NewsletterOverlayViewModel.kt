/*
 * Drives a newsletter consent overlay. Actions reach handleAction, which starts Rx calls whose
 * outcomes are dispatched back as further actions for the DiscoveryReducer. Dismissing loads the
 * terms and conditions type, falling back to GDPR on error. Submitting tracks the checkbox, sends
 * the choice, saves the returned user and closes the overlay, or tracks the failure and shows an
 * error. resetConsentState reruns the dismiss and CTA setup only when the view state is empty or a
 * reset is forced.
 */
package newsletter.overlay

import account.TermsAndConditionsUseCase
import app.core.mvi.unwrapCompositeException
import app.preferences3.SharedUserPersistence
import app.tracking.AnalyticsTracker
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.domain.registration.entity.TermsAndConditionsType
import de.draveria.shared.domain.user.User
import overlay.CloseOverlayAction
import overlay.DismissAction
import overlay.DiscoveryOverlayViewState
import overlay.DiscoveryReducer
import overlay.GetUserUseCase2
import overlay.OverlayAction
import overlay.SetupCtaButton as SetupCtaButtonAction
import overlay.ShowError as ShowErrorAction
import overlay.SubmitSubscribe as SubmitSubscribeAction
import overlay.UpdateTermsAndConditionsType as UpdateTermsAndConditionsTypeAction

class NewsletterOverlayViewModel(
    private val reducer: DiscoveryReducer,
    private val userPersistence: SharedUserPersistence,
    private val subscribeToNewslettersFromDiscoveryOverlayUseCase: GetUserUseCase2,
    private val getTermsAndConditionsTypeUseCase: TermsAndConditionsUseCase,
    private val analytics: AnalyticsTracker
) : ActionViewModel<DiscoveryOverlayViewState, OverlayAction>() {

    /**
     * One instance is created at construction, and createInitialState hands back this same object
     * on every call.
     */
    private val state = DiscoveryOverlayViewState()

    override fun getReducer() = reducer

    override fun createInitialState() = state

    override fun loadUrl(url: String) {}

    /**
     * Only submit and dismiss start work here; every other action gets no side effect from this
     * method.
     */
    override fun handleAction(state: DiscoveryOverlayViewState, action: OverlayAction) {
        when (action) {
            is SubmitSubscribeAction -> subscribeToNewsletters(action.shouldSubscribe)
            is DismissAction -> loadTermsAndConditionsType()
            else -> {}
        }
    }

    private fun loadTermsAndConditionsType() {
        addDisposable(
            getTermsAndConditionsTypeUseCase.execute()
                .subscribe(
                    { termsAndConditionsType ->
                        dispatch(UpdateTermsAndConditionsTypeAction(termsAndConditionsType))
                    },
                    {
                        // The error is ignored and GDPR is used, so a dismiss always ends with
                        // some terms type dispatched.
                        dispatch(UpdateTermsAndConditionsTypeAction(TermsAndConditionsType.GDPR))
                    }
                )
        )
    }

    fun resetConsentState(
        isConsentOptional: Boolean,
        shouldReset: Boolean = false
    ) {
        // Dismiss goes first so the terms lookup starts before the CTA button is set up for
        // optional or required consent.
        if (isViewStateEmpty() || shouldReset) {
            dispatch(DismissAction)
            dispatch(SetupCtaButtonAction(isConsentOptional))
        }
    }

    private fun subscribeToNewsletters(shouldSubscribe: Boolean) {
        analytics.trackCheckboxTick(shouldSubscribe)

        // The use case takes the choice as a string flag: "1" to subscribe, "0" to decline.
        addDisposable(
            subscribeToNewslettersFromDiscoveryOverlayUseCase.execute(
                if (shouldSubscribe) "1" else "0"
            )
                .subscribe(
                    { user ->
                        userPersistence.saveUser(user)
                        // The returned user is handed to persistence before the overlay is told to
                        // close.
                        dispatch(CloseOverlayAction)
                        analytics.trackResult(true)
                    },
                    {
                        analytics.trackResult(false)
                        // Composite Rx errors are unwrapped so the message comes from the
                        // underlying cause; localizedMessage may be null.
                        dispatch(ShowErrorAction(it.unwrapCompositeException().localizedMessage))
                    }
                )
        )
    }
}
