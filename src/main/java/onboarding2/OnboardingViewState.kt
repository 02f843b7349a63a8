/*
 * Immutable onboarding screen state, defaulting to not loading and no onboarding.
 */
package onboarding2

import app.core.mvi.ViewState
import app.onboarding.Onboarding

data class OnboardingViewState(
    val isLoading: Boolean = false,
    val onboarding: Onboarding? = null,
) : ViewState
