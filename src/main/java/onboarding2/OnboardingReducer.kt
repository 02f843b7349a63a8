/*
 * Reduces every onboarding action into a new view state that clears the loading flag.
 */
package onboarding2

import app.core.mvi.Reducer
import app.onboarding.Onboarding

class OnboardingReducer : Reducer<OnboardingViewState, OnboardingAction> {

    /**
     * Only UpdateOnboarding replaces the onboarding; InitWithOnboardingData keeps the current
     * value.
     */
    private fun onboardingFor(state: OnboardingViewState, action: OnboardingAction): Onboarding? = when (action) {
        is OnboardingAction.UpdateOnboarding -> action.onboarding
        else -> state.onboarding
    }

    override fun reduce(state: OnboardingViewState, action: OnboardingAction): OnboardingViewState {
        return state.copy(isLoading = false, onboarding = onboardingFor(state, action))
    }
}
