/*
 * Hosts the search submenu as a Hilt-injected fragment. Its Compose content shows
 * SearchSubmenuScreen full screen when the injected isTablet provider yields true.
 */
package de.draveria.android.dragonfly.ui.search.submenu

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Provider
import javax.inject.Inject

@AndroidEntryPoint
class SearchSubmenuFragment : HiltSearchSubmenuFragment(SearchSubmenuViewModel::class) {

    @Inject
    lateinit var isTablet: Provider<Boolean>

    @Composable
    override fun Content() {
        // The provider is read on every composition of Content, not once at injection time.
        SearchSubmenuScreen(fullScreen = isTablet.get())
    }
}
