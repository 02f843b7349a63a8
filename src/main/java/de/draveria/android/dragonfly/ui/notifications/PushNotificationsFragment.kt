/*
 * Fragment whose Compose content is PushNotificationsScreen, with PushNotificationsViewModel
 * passed to its base class.
 */
package de.draveria.android.dragonfly.ui.notifications

import androidx.compose.runtime.Composable

class PushNotificationsFragment : PushNotificationsFragmentBase(PushNotificationsViewModel::class) {

    @Composable
    override fun Content() {
        PushNotificationsScreen()
    }
}
