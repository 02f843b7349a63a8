/*
 * Reducer that ignores both its state and action and always yields a non-loading splash state.
 */
package app.navigation5

import app.core.mvi.Reducer

class SplashReducer : Reducer<SplashViewState, NavigationAction> {
    override fun reduce(state: SplashViewState, action: NavigationAction): SplashViewState {
        return SplashViewState(isLoading = false)
    }
}
