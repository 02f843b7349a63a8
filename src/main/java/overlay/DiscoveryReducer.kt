/*
 * Folds each OverlayAction into a fresh DiscoveryOverlayViewState. ctaAlwaysEnabled and
 * termsAndConditionsType carry over from the previous state unless the action sets them. Error,
 * ctaLoading and closeOverlay come from the current action alone, so any other action resets them.
 */
package overlay

import app.core.mvi.Reducer

class DiscoveryReducer : Reducer<DiscoveryOverlayViewState, OverlayAction> {

    override fun reduce(
        state: DiscoveryOverlayViewState,
        action: OverlayAction
    ): DiscoveryOverlayViewState {
        // Matches any SubmitSubscribe, whatever its shouldSubscribe value.
        val ctaLoading = action.isSubmitSubscribe()
        val ctaAlwaysEnabled = resolveCtaAlwaysEnabled(action, state.ctaAlwaysEnabled)
        val termsAndConditionsType = resolveTermsAndConditionsType(action, state)
        val closeOverlay = action is CloseOverlayAction
        // A ShowError carrying null also yields null here.
        val error = (action as? ShowError)?.error

        return DiscoveryOverlayViewState(
            error = error,
            ctaLoading = ctaLoading,
            ctaAlwaysEnabled = ctaAlwaysEnabled,
            closeOverlay = closeOverlay,
            termsAndConditionsType = termsAndConditionsType
        )
    }

    private fun OverlayAction.isSubmitSubscribe() = this is SubmitSubscribe

    private fun resolveCtaAlwaysEnabled(action: OverlayAction, ctaAlwaysEnabled: Boolean) =
        (action as? SetupCtaButton)?.isAlwaysEnabled ?: ctaAlwaysEnabled

    private fun resolveTermsAndConditionsType(
        action: OverlayAction,
        state: DiscoveryOverlayViewState
    ) =
        if (action is UpdateTermsAndConditionsType) {
            action.type
        } else {
            state.termsAndConditionsType
        }
}
