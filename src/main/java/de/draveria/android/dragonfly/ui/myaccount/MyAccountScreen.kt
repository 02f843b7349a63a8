/*
 * Renders the account screen from a view state store by observing its LiveData and, once an
 * account is present, showing a header followed by one row per account item with its sub-items
 * folding open beneath it. Expansion flags live in a saveable list indexed in step with
 * account.items. Clicking a row toggles its flag, and rows without sub-items also send a click
 * action to the store. Sub-item clicks send their own click action, and the OnResume block at the
 * end sends OnResume to the store.
 */
package de.draveria.android.dragonfly.ui.myaccount

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.draveria.android.dragonfly.ui.core.OnResume
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.listitem.ListItem
import resources.Drawables
import app.theme.CurrentAppTheme
import uimodels.UIListItem
import app.ui2.ViewStateStore

@Composable
fun MyAccountScreen(
    store: ViewStateStore<MyAccountViewState, MyAccountAction> = viewModel<MyAccountViewModel>(),
) {
    // Until the LiveData has emitted, observeAsState yields null and the composable returns here,
    // drawing nothing and never reaching the OnResume registration below.
    val state = store.viewState.observeAsState().value ?: return

    // The flags are keyed on account.items, so a changed items list throws away the saved flags
    // and rebuilds them, keeping their count equal to the item count that expanded[index] relies
    // on. The listSaver turns the state list into a plain list for saving and back into a state
    // list on restore.
    state.myAccount?.let { account ->
        val expanded = rememberSaveable(
            account.items,
            saver = listSaver(
                save = { it.toList() },
                restore = { it.toMutableStateList() }
            )
        ) {
            // One false per item, so three items give [false, false, false] and every row starts
            // collapsed.
            mutableStateListOf<Boolean>().apply {
                account.items.forEach {
                    add(false)
                }
            }
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp)
                .testTag("MyAccount.Contents.ListItemsContainer")
        ) {
            item {
                StyledText(
                    text = account.header.title,
                    style = CurrentAppTheme.typography.headline02Mobile,
                    modifier = Modifier
                        .padding(top = 8.dp, end = 8.dp)
                        .testTag("MyAccount.Contents.Header.Title"),
                    color = CurrentAppTheme.colors.raven100
                )
                StyledText(
                    text = account.header.subtitle,
                    style = CurrentAppTheme.typography.display02Mobile,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .testTag("MyAccount.Contents.Header.Subtitle"),
                    color = CurrentAppTheme.colors.raven100
                )
            }
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            // Each item adds one header row keyed "header_$index" and, when sub-items exist, one
            // lazy row per sub-item keyed with both indexes, such as "header_1_item_0", which
            // keeps keys distinct across items.
            account.items.forEachIndexed { index, item ->
                val isExpanded = expanded[index]
                item(key = "header_$index") {
                    ListItem(
                        modifier = Modifier.testTag("MyAccount.Contents.Header.ListItem"),
                        UIListItem(
                            title = item.title,
                            hasBottomSeparator = false,
                            endIcon = item.subItems?.let {
                                // Only a non-empty sub-item list gets an expand or collapse icon;
                                // a null or empty list gives no end icon.
                                if (it.isNotEmpty()) {
                                    if (isExpanded) {
                                        Drawables.expanded
                                    } else {
                                        Drawables.collapsed
                                    }
                                } else {
                                    null
                                }
                            }
                        ) {
                            // The flag flips for every row, including rows without sub-items,
                            // where it has no visible effect because they show no icon and add no
                            // sub-rows.
                            expanded[index] = !isExpanded
                            // Items without sub items are opened directly
                            if (item.subItems.isNullOrEmpty()) {
                                store.sendAction(
                                    MyAccountAction.ClickAction.ListItem(
                                        myAccountListItem = item
                                    )
                                )
                            }
                        }
                    )
                }
                // Sub-rows stay in the lazy list whatever the flag; collapsing only animates their
                // content out through AnimatedVisibility.
                item.subItems?.let { subItems ->
                    itemsIndexed(
                        subItems,
                        key = { subItemIndex, _ -> "header_${index}_item_$subItemIndex" }
                    ) { _, subItem ->
                        AnimatedVisibility(
                            visible = isExpanded
                        ) {
                            ListItem(
                                modifier = Modifier
                                    .padding(horizontal = 20.dp)
                                    .testTag("MyAccount.Contents.SubListItem"),
                                UIListItem(
                                    title = subItem.title,
                                    hasBottomSeparator = false
                                ) {
                                    // Sub-item clicks always send the sub-item itself, never its
                                    // parent item.
                                    store.sendAction(
                                        MyAccountAction.ClickAction.ListItem(
                                            myAccountListItem = subItem
                                        )
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    // Registered only when a view state exists, because of the early return above.
    OnResume {
        store.sendAction(MyAccountAction.OnResume)
    }
}
