/*
 * Immutable homepage screen state, rebuilt by HomepageReducer for every action; the defaults
 * describe an empty, idle screen with no banners and no error.
 */
package app.homepage

import app.catalog.HomeItem
import app.catalog.PriceDetailsBanner
import app.core.mvi.ViewState
import app.headerbar.HeaderBarBanner
import app.startmessage2.AppStartSection

data class HomepageViewState(
    val homeConfig: List<HomeItem> = emptyList(),
    val homeContent: List<AppStartSection> = emptyList(),
    val headerBarBanner: HeaderBarBanner? = null,
    val priceDetailsBanner: PriceDetailsBanner? = null,
    val loading: Boolean = false,
    val error: Throwable? = null
) : ViewState
