/*
 * Hosts the search screen composable as this fragment's content, bound to SearchViewModel.
 */
package de.draveria.android.dragonfly.ui.search

import androidx.compose.runtime.Composable

class SearchFragment : HiltSearchFragment(SearchViewModel::class) {
    @Composable
    override fun Content() {
        SearchScreen()
    }
}
