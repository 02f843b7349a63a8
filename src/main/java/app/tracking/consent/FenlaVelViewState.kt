/*
 * Immutable consent state built by FenlaVelReducer; both flags default to false.
 */
package app.tracking.consent

import app.core.mvi.ViewState

data class FenlaVelViewState(
    val trackingAllowed: Boolean,
    val modifyToggle: Boolean = false,
    val shouldCloseView: Boolean = false
) : ViewState
