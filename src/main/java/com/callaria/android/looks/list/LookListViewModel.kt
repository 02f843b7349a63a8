/*
 * Turns look list actions into use case calls and analytics events, and feeds the results back as
 * new actions through dispatch. Unfiltered and paged loads go through fetchLooks, while room and
 * style filters go through loadLooks, which falls back to fetchLooks when both are blank. Each
 * result becomes an UpdateLookListing or a ShowLookError action for the reducer. Every Rx
 * subscription is registered with addDisposable so the base view model can release it.
 */
package com.callaria.android.looks.list

import app.analytics2.AnalyticsTracker
import app.catalog.LookBubble
import app.catalog.WelnoTec
import app.config.usecase2.ConfigCompletableUseCase
import app.config.usecase2.ConfigSingleUseCase
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.domain.deeplink.shop.ShopUrl
import de.draveria.shared.logError
import app.looks.ClearBubble
import app.looks.ClearLooks
import app.looks.GetFilteredLookList
import app.looks.GetFilteredLookListUseCase
import app.looks.GetLooksList
import app.looks.GetLooksListUseCase
import app.looks.LoadNextLooks
import app.looks.LookBubbleClickAction
import app.looks.LookListAction
import app.looks.LookListReducer
import app.looks.LookListViewState
import app.looks.ReloadLooks
import app.looks.ResetFilter
import app.looks.RetryLooks
import app.looks.SaveLook
import app.looks.ShowAppBanner
import app.looks.ShowLookError
import app.looks.UpdateWelnoTec
import app.looks.UpdateLookListing
import urls.ShopUrlProvider

class LookListViewModel(
    private val getLooksUseCase: GetLooksListUseCase,
    private val getFilteredLooksUseCase: GetFilteredLookListUseCase,
    private val getAppBannerUseCase: ConfigSingleUseCase,
    private val dismissHeaderBarBannerUseCase: ConfigCompletableUseCase,
    private val shopUrlProvider: ShopUrlProvider,
    private val analytics: AnalyticsTracker
) : ActionViewModel<LookListViewState, LookListAction>() {
    private val initialState = LookListViewState()
    private val reducer = LookListReducer()
    override fun getReducer() = reducer

    // Url of the last successfully loaded looks page
    private var lookId: String = ""

    /**
     * Once the banner is dismissed, RetryLooks is dispatched, and handleAction answers it by
     * loading the app banner again; failures are only logged.
     */
    private fun dismissHeaderBanner(bannerId: String) {
        dismissHeaderBarBannerUseCase
            .execute(bannerId)
            .subscribe({
                dispatch(RetryLooks)
            }, Throwable::logError)
            .apply { addDisposable(this) }
    }

    /**
     * A successful result is handed to the reducer as ShowAppBanner; errors are logged and leave
     * the state unchanged.
     */
    private fun loadAppBanner() {
        getAppBannerUseCase.execute().subscribe({
            dispatch(ShowAppBanner(it))
        }, Throwable::logError).apply { addDisposable(this) }
    }

    override fun createInitialState(): LookListViewState = initialState

    /**
     * The url argument is not used. Loading runs only while the view state is empty, so calling
     * this again after content exists triggers no new fetch; it requests the default looks list
     * and then the banner.
     */
    override fun loadUrl(url: String) {
        if (isViewStateEmpty()) {
            dispatch(action = GetLooksList())

            dispatch(RetryLooks)
        }
    }

    override fun handleAction(state: LookListViewState, action: LookListAction) {
        when (action) {
            is GetLooksList -> fetchLooks(action.url ?: shopUrlProvider.getUrl(ShopUrl.API_LLP))
            is GetFilteredLookList -> loadLooks(action.room, action.style)
            is LoadNextLooks -> if (canLoadMore(state)) {
                // The next page url is read from the current state, and its items are appended
                // rather than replacing the list.
                fetchLooks(getCurrentState().nextUrl, appendToExisting = true)
            }
            is LookBubbleClickAction -> onLookBubbleClicked(action.lookBubble, state.appliedFilter)
            is RetryLooks -> loadAppBanner()
            is ClearBubble -> state.headerBarBanner
                ?.let { headerBarBanner -> headerBarBanner.id?.let { dismissHeaderBanner(it) } }
            is ReloadLooks -> analytics.trackUrlOpen(lookId)
            is ResetFilter -> analytics.trackLinkOpen(lookId)
            is SaveLook -> analytics.trackLookSave(action.lookId)
            is ClearLooks -> analytics.trackFilterOpen()
            is UpdateWelnoTec -> {
                val look = action.welnoTec
                // A missing look is tracked with an empty name, and the filter below then loads
                // with only the applied bubble's room key.
                analytics.trackLookDetail(look?.trackingName ?: "")
                loadLooks(state.appliedBubble?.urlKey, look?.urlKey)
            }
            else -> Unit
        }
    }

    private fun loadLooks(roomFilterId: String?, styleFilterId: String?) {
        // With no usable filter, the list reloads from the default looks API url; for example,
        // room null and style "" take this path.
        if (roomFilterId.isNullOrEmpty() && styleFilterId.isNullOrEmpty()) {
            fetchLooks(shopUrlProvider.getUrl(ShopUrl.API_LLP))
            return
        }

        // Filtered results replace the whole listing and do not update lookId.
        getFilteredLooksUseCase.execute(
            roomFilterId to styleFilterId
        ).subscribe({
            dispatch(UpdateLookListing(listing = it.listItems, nextUrl = it.nextUrl))
        }, {
            dispatch(ShowLookError(it))
        }).apply { addDisposable(this) }
    }

    private fun fetchLooks(
        url: String,
        appendToExisting: Boolean = false
    ) {
        getLooksUseCase.execute(url)
            .subscribe({
                // lookId changes only on success, so analytics keep the last url that loaded.
                lookId = url
                // When appending, old and new items are joined, so 20 shown items plus a 10-item
                // page gives 30; otherwise the page replaces them.
                dispatch(
                    UpdateLookListing(
                        listing = if (appendToExisting) getCurrentState().listComponentsConfig + it.listItems else it.listItems,
                        nextUrl = it.nextUrl
                    )
                )
            }, {
                dispatch(ShowLookError(it))
            })
            .apply { addDisposable(this) }
    }

    private fun onLookBubbleClicked(lookBubble: LookBubble, appliedFilter: WelnoTec?) {
        analytics.trackCategoryView(lookBubble.name)
        // Clicking an already selected bubble clears the room filter, which acts as a toggle,
        // while the applied style filter is kept.
        val roomFilter =
            if (lookBubble.isSelected) {
                null
            } else {
                lookBubble.urlKey
            }

        loadLooks(roomFilter, appliedFilter?.urlKey)
    }

    /**
     * Paging stops while a page is already loading or when no next url exists, such as an empty
     * nextUrl on the last page.
     */
    private fun canLoadMore(state: LookListViewState) =
        !state.loadingNext && state.nextUrl.length > 0
}
