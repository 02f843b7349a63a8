/*
 * Shows the homepage Compose screen, passing the tablet flag read from an injected provider.
 */
package de.draveria.android.dragonfly.ui.home

import androidx.compose.runtime.Composable
import javax.inject.Provider

class HomeFragment : HomeFragmentBase(HomepageViewModel::class) {

    @Composable
    override fun Content() {
        HomepageScreen(isTablet = isTablet.get())
    }

    lateinit var isTablet: Provider<Boolean>
}
