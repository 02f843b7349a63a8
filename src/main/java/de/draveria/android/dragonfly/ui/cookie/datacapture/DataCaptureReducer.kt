/*
 * A pure reducer in which only DataToggle changes state, by flipping isDataToggleSelected; every
 * other action returns an equal copy of the state.
 */
package de.draveria.android.dragonfly.ui.cookie.datacapture

/**
 * Handles the state changes of the data capture screen.
 */
internal fun dataCaptureReducer(state: DataCaptureViewState, action: DataCaptureAction): DataCaptureViewState {
    return state.copy(
        isDataToggleSelected = resolveDataToggle(state, action)
    )
}

/**
 * For example, true with DataToggle gives false, while true with AcceptAll stays true.
 */
private fun resolveDataToggle(state: DataCaptureViewState, action: DataCaptureAction): Boolean =
    when (action) {
        is DataCaptureAction.UserEvent.DataToggle -> !state.isDataToggleSelected
        else -> state.isDataToggleSelected
    }
