/*
 * Actions for OnboardingReducer: one carries onboarding data as a string, the other a replacement
 * Onboarding.
 */
package onboarding2

import app.onboarding.Onboarding

sealed class OnboardingAction {
    data class InitWithOnboardingData(val onboardingData: String) : OnboardingAction()
    data class UpdateOnboarding(val onboarding: Onboarding) : OnboardingAction()
}
