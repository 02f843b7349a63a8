/*
 * Renders the search screen from a view-state store, which defaults to the SearchViewModel from
 * viewModel(), and turns each user gesture into an action sent back to that store. The store's
 * LiveData is observed, and each emission recomposes the title, the search bar, and either the
 * suggestion list or an empty-state message. Input edits, clearing, submitting, tapping the title
 * and tapping a suggestion each map to a distinct action. On resume the screen reports
 * SearchAction.OnResume and may focus the search bar.
 */
package de.draveria.android.dragonfly.ui.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.draveria.android.dragonfly.ui.core.OnResume
import de.draveria.android.dragonfly.ui.utils.mappers.toUiModel
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.listitem.ListItem
import de.draveria.bea.components.search.SearchBar
import de.draveria.bea.components.util.safeClickable
import resources.Icons
import app.navigation3.Strings
import app.ui2.ViewStateStore
import app.theme.CurrentAppTheme

@Composable
fun SearchScreen(
    viewStore: ViewStateStore<SearchViewState, SearchAction> = viewModel<SearchViewModel>(),
) {
    // Until the LiveData holds a value nothing below runs, so neither the layout nor the resume
    // handler is set up; composition resumes once the first state arrives.
    val viewState = viewStore.viewState.observeAsState().value ?: return
    // Remembered so the search bar and the resume handler share one requester across
    // recompositions.
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
    ) {
        StyledText(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 16.dp)
                .safeClickable(
                    onClick = { viewStore.sendAction(SearchAction.UserAction.CancelButton) }
                ),
            text = stringResource(Strings.search_title),
            style = CurrentAppTheme.typography.subtitle01Bold,
            fontSize = 16.sp
        )

        // The bar is controlled: it shows viewState.inputValue, so typed text appears only after
        // the store handles SearchInputChanged and emits a new state.
        SearchBar(
            modifier = Modifier.fillMaxWidth(),
            value = viewState.inputValue,
            onValueChange = { viewStore.sendAction(SearchInputChanged(it)) },
            onClear = { viewStore.sendAction(ClearSearchQuery) },
            placeholder = stringResource(Strings.search_placeholder),
            focusRequester = focusRequester,
            onSearch = { viewStore.sendAction(SearchQuerySubmitted) }
        )

        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // With three suggestions the list shows three items; with none, the centred
            // empty-state heading and subtitle take their place.
            if (viewState.suggestions.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = 20.dp)
                ) {
                    // Only the presence of prefixIcon and suffixIcon is read: any non-null value
                    // selects the fixed search_prefix or search_suffix icon, and every item
                    // carries the same test tag.
                    viewState.suggestions.forEach { listItem ->
                        ListItem(
                            uiListItem = listItem.toUiModel(
                                startIcon = if (listItem.prefixIcon != null) Icons.search_prefix else null,
                                endIcon = if (listItem.suffixIcon != null) Icons.search_suffix else null,
                            ) {
                                // A suggestion with a null or empty deeplink is still shown, but
                                // tapping it sends nothing; because of this guard, orEmpty never
                                // changes the value passed on.
                                if (!listItem.deeplink.isNullOrEmpty()) {
                                    viewStore.sendAction(
                                        SearchAction.UserAction.SearchSuggestionClicked(listItem.deeplink.orEmpty())
                                    )
                                }
                            },
                            modifier = Modifier.testTag("SearchBar.Suggestion")
                        )
                    }
                }
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                ) {
                    StyledText(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(Strings.search_empty_heading),
                        color = CurrentAppTheme.colors.raven100,
                        fontSize = 20.sp,
                        style = CurrentAppTheme.typography.headline04,
                        textAlign = TextAlign.Center,
                    )
                    StyledText(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(Strings.search_empty_sub),
                        color = CurrentAppTheme.colors.raven75,
                        fontSize = 16.sp,
                        style = CurrentAppTheme.typography.subtitle01Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    OnResume { viewStore.sendAction(SearchAction.OnResume)
        // Focus goes to the search bar only when the query is empty, so a resumed screen that
        // still holds text is left as it is.
        if (viewState.inputValue.isEmpty()) {
            focusRequester.requestFocus()
        }
    }
}
