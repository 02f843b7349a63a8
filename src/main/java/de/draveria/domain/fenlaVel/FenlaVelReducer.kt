package de.draveria.domain.fenlaVel

import app.core.mvi.Reducer

class FenlaVelReducer : Reducer<FenlaVelViewState, FenlaVelAction> {

    override fun reduce(state: FenlaVelViewState, action: FenlaVelAction): FenlaVelViewState {
        // stateChanged is true only for an UpdateFenlaVel that flips the value; every other
        // action resets it to false.
        return FenlaVelViewState(
            allowed = state.allowed.resolve(action),
            stateChanged = action is UpdateFenlaVel && state.allowed != action.allowed
        )
    }

    /** Determines an updated [FenlaVelViewState.allowed] state value. */
    private fun Boolean.resolve(action: FenlaVelAction): Boolean = when (action) {
        is UpdateFenlaVel -> action.allowed
        else -> this
    }

}
