/*
 * Onboarding screen that is started with an optional data string. onInitialize obtains the view
 * model and observes its state, which is only logged, and its events, which are ignored. onCreate
 * inflates the layout. If the extra is present, onCreate dispatches it as InitWithOnboardingData;
 * otherwise it logs a warning. createIntent builds the launching intent and replaces the current
 * task.
 */
package de.draveria.android.oneapplication.features.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import databinding.OnboardingBinding
import de.draveria.shared.base.one.LocalizedBaseActivity
import de.draveria.shared.domain.space.AppSpace
import logging.Logger
import onboarding.OnboardingViewModel
import onboarding2.OnboardingAction

class OnboardingActivity : LocalizedBaseActivity() {

    private lateinit var viewModel: OnboardingViewModel

    private lateinit var binding: OnboardingBinding

    override val appSpace: AppSpace = AppSpace.UNKNOWN

    override fun onInitialize(savedInstanceState: Bundle?) {
        viewModel = viewModelBuilder.get(viewModelFactory, this, OnboardingViewModel::class.java)

        viewModel.observeViewState().observe(this) {
            Logger.log("Onboarding state: $it")
        }

        viewModel.events.observe(this) {  }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = OnboardingBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The dispatch relies on viewModel having been set by onInitialize; the lateinit field
        // throws if it has not.
        intent.getStringExtra(EXTRA_ONBOARDING_DATA_STRING)?.let {
            viewModel.dispatch(OnboardingAction.InitWithOnboardingData(it))
        } ?: run {
            Logger.warn("No valid onboarding data provided")
        }
    }

    companion object {
        private const val EXTRA_ONBOARDING_DATA_STRING = "ONBOARDING_DATA_STRING"

        fun createIntent(
            context: Context,
            onboardingData: String?
        ) = Intent(context, OnboardingActivity::class.java).apply {
            // CLEAR_TASK finishes the activities in the existing task so this screen becomes its
            // root. CLEAR_TASK only takes effect together with NEW_TASK.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK

            // A null onboardingData stores a null extra, which getStringExtra returns as null,
            // leading to the warning branch.
            putExtra(EXTRA_ONBOARDING_DATA_STRING, onboardingData)
        }
    }
}
