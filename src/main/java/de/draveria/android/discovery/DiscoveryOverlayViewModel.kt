/*
 * Drives the discovery overlay's newsletter subscription and terms display. The UI calls
 * showSetupCtaButton, which dispatches actions, and handleAction turns two of them into
 * asynchronous use-case calls. Their results come back as further actions:
 * UpdateTermsAndConditionsType, CloseOverlay or ShowError. Each subscription is registered through
 * addDisposable so it ends together with the view model.
 */
package de.draveria.android.discovery

import de.draveria.android.data.persistence.UserPersistence
import de.draveria.android.registration.GetTermsAndConditionsTypeUseCase
import de.draveria.domain.analytics.Analytics
import de.draveria.domain.discovery.CloseOverlay
import de.draveria.domain.discovery.DiscoveryOverlayAction
import de.draveria.domain.discovery.DiscoveryOverlayReducer
import de.draveria.domain.discovery.DiscoveryOverlayViewState
import de.draveria.domain.discovery.GetTermsAndConditionsType
import de.draveria.domain.discovery.SetupCtaButton
import de.draveria.domain.discovery.ShowError
import de.draveria.domain.discovery.SubmitSubscribe
import de.draveria.domain.discovery.SubscribeToNewslettersFromDiscoveryOverlayUseCase
import de.draveria.domain.discovery.UpdateTermsAndConditionsType
import de.draveria.domain.registration.TermsAndConditionsType
import de.draveria.shared.base.ActionViewModel as DispatcherViewModel
import app.core.mvi.unwrapCompositeException as unwrapError

class DiscoveryOverlayViewModel(
    private val reducer: DiscoveryOverlayReducer,
    private val userPersistence: UserPersistence,
    private val subscribeToNewslettersFromDiscoveryOverlayUseCase: SubscribeToNewslettersFromDiscoveryOverlayUseCase,
    private val getTermsAndConditionsTypeUseCase: GetTermsAndConditionsTypeUseCase,
    private val analytics: Analytics
) : DispatcherViewModel<DiscoveryOverlayViewState, DiscoveryOverlayAction>() {

    /**
     * This is built once, so createInitialState returns the same instance on every call.
     */
    private val viewState = DiscoveryOverlayViewState()

    private fun subscribeNewsletters(shouldSubscribe: Boolean) {
        // Tracking is set from the user's choice before the request, whatever its outcome.
        analytics.setTracking(shouldSubscribe)
        // The boolean becomes "1" for true and "0" for false.
        val disposable = subscribeToNewslettersFromDiscoveryOverlayUseCase.execute(if (shouldSubscribe) "1" else "0")
            .subscribe({
                // On success the returned value is saved, the overlay closes and push is marked
                // enabled. On failure push is marked disabled and the unwrapped error's message is
                // shown instead.
                userPersistence.save(it)
                dispatch(CloseOverlay)
                analytics.setPushEnabled(true)
            }, {
                analytics.setPushEnabled(false)
                dispatch(ShowError(it.unwrapError().localizedMessage))
            })
        addDisposable(disposable)
    }

    private fun loadTermsAndConditionsType() {
        val disposable = getTermsAndConditionsTypeUseCase.execute()
            .subscribe({
                dispatch(UpdateTermsAndConditionsType(it))
            }, {
                // Any error while loading falls back to GDPR, so the overlay still gets a terms
                // type to show.
                dispatch(UpdateTermsAndConditionsType(TermsAndConditionsType.GDPR))
            })
        addDisposable(disposable)
    }

    override fun handleAction(state: DiscoveryOverlayViewState, action: DiscoveryOverlayAction) {
        // Only these two actions start work here. Every other action is ignored by this method.
        when (action) {
            is SubmitSubscribe -> subscribeNewsletters(action.shouldSubscribe)
            is GetTermsAndConditionsType -> loadTermsAndConditionsType()
            else -> Unit
        }
    }

    fun showSetupCtaButton(isShown: Boolean) {
        // When shouldInitialize() is false, nothing is dispatched.
        if (!shouldInitialize()) return
        // The terms type is requested before the CTA button setup is dispatched.
        dispatch(GetTermsAndConditionsType)
        dispatch(SetupCtaButton(isShown))
    }

    /**
     * The base class's loadUrl is overridden to do nothing here.
     */
    override fun loadUrl(url: String) {}

    override fun createInitialState() = viewState

    override fun getReducer() = reducer
}
