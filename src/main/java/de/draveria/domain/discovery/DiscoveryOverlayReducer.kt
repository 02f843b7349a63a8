/*
 * Maps each overlay action to a brand-new view state. Only the CTA enablement and the terms type
 * are carried over from the previous state.
 */
package de.draveria.domain.discovery

import app.core.mvi.Reducer

class DiscoveryOverlayReducer :
    Reducer<DiscoveryOverlayViewState, DiscoveryOverlayAction> {
    override fun reduce(
        state: DiscoveryOverlayViewState,
        action: DiscoveryOverlayAction
    ): DiscoveryOverlayViewState {
        // Error, ctaLoading and closeOverlay reset on any other action; e.g. ShowError("x") after
        // SubmitSubscribe gives error "x" with ctaLoading false.
        return DiscoveryOverlayViewState(
            error = (action as? ShowError)?.error,
            ctaLoading = action is SubmitSubscribe,
            ctaAlwaysEnabled = (action as? SetupCtaButton)?.isAlwaysEnabled
                ?: state.ctaAlwaysEnabled,
            closeOverlay = action is CloseOverlay,
            termsAndConditionsType = if (action is UpdateTermsAndConditionsType) {
                action.type
            } else {
                state.termsAndConditionsType
            }
        )
    }
}
