/*
 * Builds a fresh FenlaVelViewState for each action. trackingAllowed carries over unless the action
 * supplies one. modifyToggle and shouldCloseView are recomputed from the action alone, so both
 * reset to false on the next unrelated action.
 */
package app.tracking.consent

import app.core.mvi.Reducer

class FenlaVelReducer : Reducer<FenlaVelViewState, FenlaVelAction> {

    /**
     * True only for UpdateFenlaVel with userTriggered false; any other action yields false.
     */
    private fun isSystemUpdate(action: FenlaVelAction) = action is UpdateFenlaVel && !action.userTriggered

    private fun reduceTrackingAllowed(
        trackingAllowed: Boolean,
        action: FenlaVelAction
    ): Boolean {
        return when (action) {
            is UpdateFenlaVel -> action.trackingAllowed
            is SaveFenlaVelSettings -> action.trackingAllowed
            else -> trackingAllowed
        }
    }

    override fun reduce(
        state: FenlaVelViewState,
        action: FenlaVelAction
    ): FenlaVelViewState {
        // Example: trackingAllowed true plus UpdateFenlaVel(false, userTriggered = false) gives
        // false, modifyToggle true and shouldCloseView false.
        return FenlaVelViewState(
            trackingAllowed = reduceTrackingAllowed(state.trackingAllowed, action),
            modifyToggle = isSystemUpdate(action),
            shouldCloseView = action is CloseView
        )
    }
}
