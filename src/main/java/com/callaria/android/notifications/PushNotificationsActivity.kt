/*
 * Shows a single push-notification switch, sends each tap to the view model as an action, and
 * redraws the switch from the view states the model emits. onInitialize builds the view model,
 * subscribes render to its state stream and asks it to load. onResume dispatches Idle, which
 * reloads the stored setting each time the screen comes back into view. render can also open the
 * notifications prompt when a state asks for it.
 */
package com.callaria.android.notifications

import android.os.Bundle
import android.view.View
import analytics.club.ShopScreen
import app.binding2.ToolbarSwitchBinding
import app.nav.StyleIds
import app.notifications.settings.Idle
import app.notifications.settings.PushNotificationsViewState
import app.notifications.settings.SavePushNotificationsSettings
import com.callaria.android.base.ShopBaseActivity

class PushNotificationsActivity : ShopBaseActivity() {

    /**
     * This is lateinit and is assigned only in onInitialize, so onResume and switch taps need
     * onInitialize to have run first.
     */
    private lateinit var viewModel: PushNotificationsViewModel

    lateinit var binding: ToolbarSwitchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarSwitchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(binding.toolbar, title = getString(StyleIds.push_notifications_title))
        binding.toggle.setOnClickListener(::onSwitchClicked)
        segmentAnalytics.track(ShopScreen.PushNotifications)
    }

    override fun onResume() {
        super.onResume()
        viewModel.dispatch(Idle)
    }

    private fun onSwitchClicked(view: View) {
        // The value read here is the one sent to be saved. The state that comes back through
        // render then sets the switch to whatever was actually stored.
        val switchOn = binding.toggle.isChecked
        viewModel.dispatch(SavePushNotificationsSettings(switchOn))
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        super.onInitialize(savedInstanceState)
        viewModel = viewModelBuilder.get(
            viewModelFactory,
            this,
            PushNotificationsViewModel::class.java
        )
        // Null states are skipped, so render always gets a full state.
        viewModel.observeViewState().observe(this) {
            if (it != null) {
                render(it)
            }
        }
        viewModel.loadUrl()
    }

    fun render(viewState: PushNotificationsViewState) {
        // Only update the toggle when it differs, so the user's tap is not overwritten needlessly
        if (binding.toggle.isChecked != viewState.notificationsEnabled) {
            binding.toggle.isChecked = viewState.notificationsEnabled
        }
        // This is set when saving fails, as shown by PushNotificationsViewModel.saveSettings, so
        // the prompt replaces a silent failure.
        if (viewState.openApplicationSettings) {
            routerViewModel.openNotificationsPrompt()
        }
    }
}
