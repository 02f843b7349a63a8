/*
 * Holds everything the looks list shows: raw items, mapped sections, applied filter and bubble,
 * banner, next-page URL, error and loading flags. Defaults give an empty, idle state, and
 * LookListReducer builds each new instance.
 */
package app.looks

import app.catalog.LookBubble
import app.catalog.WelnoTec
import app.catalog.LookListItem
import app.core.mvi.ViewState
import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner
import app.startmessage2.AppStartSection

data class LookListViewState(
    val listComponentsConfig: List<LookListItem> = emptyList(),
    val listComponents: List<AppStartSection> = emptyList(),
    val appliedFilter: WelnoTec? = null,
    val appliedBubble: LookBubble? = null,
    val headerBarBanner: HeaderBarBanner? = null,
    val nextUrl: String = "",
    val error: Throwable? = null,
    val loading: Boolean = false,
    val loadingNext: Boolean = false
) : ViewState
