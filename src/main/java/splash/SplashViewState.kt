/*
 * Splash state: country choice unknown (null), no error, intro pending.
 */
package splash

import app.core.mvi.ViewState

data class SplashViewState(
    val countrySelected: Boolean? = null,
    val error: String? = null,
    val introAnimationFinished: Boolean = false,
) : ViewState
