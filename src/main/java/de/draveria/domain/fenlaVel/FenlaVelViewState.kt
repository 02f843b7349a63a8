/*
 * Immutable MVI view state: allowed starts true and stateChanged starts false.
 */
package de.draveria.domain.fenlaVel

import app.core.mvi.ViewState

data class FenlaVelViewState(
    val allowed: Boolean = true,
    val stateChanged: Boolean = false
) : ViewState
