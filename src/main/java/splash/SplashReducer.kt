/*
 * Builds each new SplashViewState field by field from the previous state and one action.
 */
package splash

import app.core.mvi.Reducer

class SplashReducer : Reducer<SplashViewState, SplashAction> {

    private fun reduceCountrySelected(action: SplashAction, state: SplashViewState): Boolean? =
        when (action) {
            is CountrySelected -> true
            is CountryDeselected -> false
            else -> state.countrySelected
        }

    /**
     * The error is never kept: any action other than ShowError resets it to null.
     */
    private fun reduceError(action: SplashAction): String? = when (action) {
        is ShowError -> action.error
        else -> null
    }

    /**
     * For example, after IntroAnimationFinished then ShowError("x"), introAnimationFinished stays
     * true while the error becomes "x".
     */
    private fun reduceIntroFinished(action: SplashAction, state: SplashViewState): Boolean = when (action) {
        is IntroAnimationFinished -> true
        else -> state.introAnimationFinished
    }

    override fun reduce(state: SplashViewState, action: SplashAction) = SplashViewState(
        countrySelected = reduceCountrySelected(action, state),
        error = reduceError(action),
        introAnimationFinished = reduceIntroFinished(action, state),
    )
}
