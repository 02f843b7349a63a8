/*
 * Hosts the search menu screen in a fragment, passing a tablet flag read from the injected
 * provider on each composition.
 */
package de.draveria.android.dragonfly.ui.search.menu

import androidx.compose.runtime.Composable
import javax.inject.Provider
import javax.inject.Inject

internal class SearchMenuFragment : HiltSearchMenuFragment(SearchMenuViewModel::class) {

    @Inject
    lateinit var isTablet: Provider<Boolean>

    @Composable
    override fun Content() {
        SearchMenuScreen(isTablet = isTablet.get())
    }
}
