/*
 * Passes AppUpdateViewModel's class to its base and renders AppUpdateScreen as its Compose
 * content.
 */
package de.draveria.android.dragonfly.ui.appupdate

import androidx.compose.runtime.Composable

class AppUpdateFragment : HiltAppUpdateFragment(
    AppUpdateViewModel::class
) {

    @Composable
    override fun Content() {
        AppUpdateScreen()
    }
}
