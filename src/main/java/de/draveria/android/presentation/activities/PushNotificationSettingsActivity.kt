package de.draveria.android.presentation.activities

import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import de.draveria.android.R
import de.draveria.android.notifications.PushNotificationSettingsViewModel
import de.draveria.android.setupToolbar
import de.draveria.domain.notifications.PushNotificationsSettingsViewState
import de.draveria.domain.notifications.RefreshCurrentState
import de.draveria.domain.notifications.SaveNewState
import navigation3.ExternalNavigator

/**
 * The Club's push notification settings (the drawer's Push notifications entry): the app's push switch, saved and read
 * back through de.draveria.domain.notifications, and a footer, shown while the system lets the app post no
 * notifications, that opens the system's notification settings.
 */
class PushNotificationSettingsActivity : ClubBaseActivity() {

    private lateinit var viewModel: PushNotificationSettingsViewModel
    lateinit var toggle: Switch
    lateinit var footer: TextView

    override fun onInitialize(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this, viewModelFactory)[PushNotificationSettingsViewModel::class.java]
        viewModel.observeViewState().observe(this) { it?.let(::render) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_notification_settings)
        setupToolbar(requireViewById<Toolbar>(R.id.toolbar), getString(R.string.notifications))
        toggle = requireViewById(R.id.toggle)
        footer = requireViewById(R.id.txt_settings_footer)
        // A click has flipped the switch already: isChecked is the value asked for.
        toggle.setOnClickListener { viewModel.dispatch(SaveNewState(toggle.isChecked)) }
        footer.setOnClickListener { ExternalNavigator(this).openNotificationSettings() }
    }

    override fun onResume() {
        super.onResume()
        // Read again on every return, as the system switch may have changed meanwhile.
        viewModel.dispatch(RefreshCurrentState(!NotificationManagerCompat.from(this).areNotificationsEnabled()))
    }

    private fun render(state: PushNotificationsSettingsViewState) {
        if (toggle.isChecked != state.isChecked) toggle.isChecked = state.isChecked
        footer.visibility = if (state.showFooter) View.VISIBLE else View.GONE
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
