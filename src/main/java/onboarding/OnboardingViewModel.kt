/*
 * Turns raw onboarding data into state. An InitWithOnboardingData action is handled by parsing its
 * string with Gson into Onboarding and dispatching UpdateOnboarding, which the injected reducer
 * applies. Parse failures are only logged and leave the state untouched. Other actions are ignored
 * here, and a throttled event channel is exposed read-only as events.
 */
package onboarding

import androidx.lifecycle.LiveData
import app.onboarding.Onboarding
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.base.ThrottledLiveEvent
import com.google.gson.Gson
import logging.Logger
import onboarding2.OnboardingAction
import onboarding2.OnboardingActions
import onboarding2.OnboardingReducer
import onboarding2.OnboardingViewState
import time.TimeProvider

class OnboardingViewModel(
    private val reducer: OnboardingReducer,
    private val gson: Gson,
    timeProvider: TimeProvider,
) : ActionViewModel<OnboardingViewState, OnboardingAction>() {

    override fun createInitialState(): OnboardingViewState = initialState
    override fun getReducer(): OnboardingReducer = reducer

    private val initialState: OnboardingViewState = OnboardingViewState()

    private val eventChannel = ThrottledLiveEvent<OnboardingActions>(
        timeProvider = timeProvider
    )
    val events: LiveData<OnboardingActions> = eventChannel

    override fun loadUrl(url: String) {
        // never load from url
    }

    override fun handleAction(state: OnboardingViewState, action: OnboardingAction) {
        when (action) {
            is OnboardingAction.InitWithOnboardingData -> parseOnboardingData(action.onboardingData)
            else -> Unit
        }
    }

    private fun parseOnboardingData(onboardingData: String) {
        try {
            // The !! turns a null parse result, which Gson returns for empty input, into an
            // exception caught below, so no update is dispatched.
            val onboarding = gson.fromJson(onboardingData, Onboarding::class.java)!!
            dispatch(OnboardingAction.UpdateOnboarding(onboarding))
        } catch (e: Exception) {
            Logger.e("Onboarding data not parsable: $onboardingData")
        }
    }
}
