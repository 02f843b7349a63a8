/*
 * Computes the next PlpViewState from the current state and a single action, with one small
 * selector per field. Response-derived fields (title, filters, categories, directive, pagination,
 * tracking) change only on PlpStateUpdated and are otherwise carried over. The item list also
 * reacts to wishlist updates and errors. The three loading flags are recomputed from scratch on
 * every call, so they return to false on the next action that does not set them. Each selector
 * reads only the previous state and the action, never another selector's result, so the order of
 * the calls in reduce does not change the outcome.
 */
package de.draveria.android.dragonfly.ui.plp

import app.display.state.PlpListItem
import de.draveria.android.dragonfly.domain.entities.common.Pagination
import de.draveria.android.dragonfly.domain.entities.common.Tracking
import de.draveria.android.dragonfly.domain.entities.components.CtaButton
import de.draveria.android.dragonfly.domain.entities.components.Filters
import de.draveria.android.dragonfly.domain.entities.components.Navigation
import de.draveria.android.dragonfly.domain.entities.components.OmnibusDirective
import de.draveria.android.dragonfly.domain.entities.components.Paragraph
import de.draveria.android.dragonfly.domain.entities.components.ProductCell

internal fun reduce(
    state: PlpViewState,
    action: PlpAction
): PlpViewState {
    val pageTitle = selectPageTitle(state, action)
    val filters = selectFilters(state, action)
    val listItems = selectListItems(state, action)
    val shouldShowCategoryBubbles = hasSelectedCategory(state, action)
    val categories = selectCategories(state, action)
    val tracking = selectTracking(state, action)
    val pagination = selectPagination(state, action)
    val omnibusDirective = selectDirective(state, action)
    val isLoading = isInitialLoading(state, action)
    val isRefreshing = isPullToRefresh(state, action)
    val isLoadingMorePage = isLoadingPage(state, action)
    val shouldAskAgain = isPermissionAskAgain(state, action)
    val error = selectError(state, action)
    return PlpViewState(
        itemsList = listItems,
        categories = categories,
        shouldShowCategoryBubbles = shouldShowCategoryBubbles,
        pageTitle = pageTitle,
        omnibusDirective = omnibusDirective,
        filters = filters,
        pagination = pagination,
        tracking = tracking,
        isLoading = isLoading,
        isRefreshing = isRefreshing,
        isLoadingMorePage = isLoadingMorePage,
        shouldAskAgainPermission = shouldAskAgain,
        error = error
    )
}

private fun selectCategories(
    state: PlpViewState,
    action: PlpAction
): List<Navigation.Item>? = when (action) {
    is PlpAction.PlpStateUpdated -> action.plpResponse.categories
    else -> state.categories
}

/**
 * Bubbles show only when the response has categories and none of them is selected; isSelected ==
 * true counts null as unselected. For example, [A(null), B(false)] gives true, [A(true), B(false)]
 * gives false, null categories give false and an empty list gives true.
 */
private fun hasSelectedCategory(
    state: PlpViewState,
    action: PlpAction
): Boolean = when (action) {
    is PlpAction.PlpStateUpdated -> action.plpResponse.categories?.let {
        it.none { navigationItem -> navigationItem.isSelected == true }
    } ?: false
    else -> state.shouldShowCategoryBubbles
}

/**
 * ShowError sets the error and PermissionAskAgainStateUpdated keeps it. Every other action,
 * RefreshList and PlpStateUpdated included, clears it to null.
 */
internal fun selectError(
    state: PlpViewState,
    action: PlpAction
): Throwable? = when (action) {
    is PlpAction.ShowError -> action.throwable
    is PlpAction.PermissionAskAgainStateUpdated -> state.error
    else -> null
}

private fun selectFilters(
    state: PlpViewState,
    action: PlpAction
): Filters? = when (action) {
    is PlpAction.PlpStateUpdated -> action.plpResponse.filters
    else -> state.filters
}

/**
 * RefreshList always turns this on, even when items exist. Otherwise it is true only while there
 * are no items and no prior error and the action delivers no result. After ShowError the next
 * plain action, such as OnResume, gives false but also clears the error, so the action after that
 * reports loading again.
 */
private fun isInitialLoading(
    state: PlpViewState,
    action: PlpAction
): Boolean = action == PlpAction.RefreshList ||
        (state.itemsList == null && state.error == null && action !is PlpAction.PlpStateUpdated &&
            action !is PlpAction.ShowError)

private fun selectDirective(
    state: PlpViewState,
    action: PlpAction
): OmnibusDirective? = when (action) {
    is PlpAction.PlpStateUpdated -> action.plpResponse.omnibusDirective
    else -> state.omnibusDirective
}

private fun selectPageTitle(
    state: PlpViewState,
    action: PlpAction
): String? = when (action) {
    is PlpAction.PlpStateUpdated -> action.plpResponse.pageTitle
    else -> state.pageTitle
}

private fun selectPagination(
    state: PlpViewState,
    action: PlpAction
): Pagination? = when (action) {
    is PlpAction.PlpStateUpdated -> action.plpResponse.pagination
    else -> state.pagination
}

/**
 * PlpStateUpdated replaces the whole list with the response's items rather than appending to it.
 * Entries that are not a ProductCell, CtaButton or Paragraph are dropped.
 */
private fun selectListItems(
    state: PlpViewState,
    action: PlpAction
) = when (action) {
    is PlpAction.PlpStateUpdated ->
        action.plpResponse.listItems.mapNotNull {
            when (it) {
                is ProductCell -> PlpListItem.ProductListItem(
                    product = it,
                    isInWishlist = action.wishlist.contains(it.variantId)
                )
                is CtaButton -> PlpListItem.CtaButtonListItem(
                    ctaButton = it
                )
                is Paragraph -> PlpListItem.ParagraphListItem(
                    paragraph = it
                )
                else -> null
            }
        }
    is PlpAction.WishlistStatusUpdated -> updateWishlistStatusOfListItems(state, action)
    is PlpAction.ShowError -> null // Clears the itemsList
    else -> state.itemsList
}

/**
 * Returns null when there is no list yet; non-product items pass through unchanged.
 */
private fun updateWishlistStatusOfListItems(
    state: PlpViewState,
    action: PlpAction.WishlistStatusUpdated
) = state.itemsList?.map {
    if (it is PlpListItem.ProductListItem) {
        it.copy(isInWishlist = action.wishlist.contains(it.product.variantId))
    } else it
}

/**
 * The paging indicator shows only for LoadNextPage on a non-empty list; with a null or empty list
 * the request sets no flag at all.
 */
private fun isLoadingPage(
    state: PlpViewState,
    action: PlpAction
) = !state.itemsList.isNullOrEmpty() &&
        action is PlpAction.LoadNextPage

/**
 * With items present, RefreshList sets both this and isLoading. With a null or empty list only
 * isLoading is set, so the full-screen loading state shows instead.
 */
private fun isPullToRefresh(
    state: PlpViewState,
    action: PlpAction
) = !state.itemsList.isNullOrEmpty() &&
        action is PlpAction.RefreshList

/**
 * Keeps the last received value until another PermissionAskAgainStateUpdated arrives.
 */
internal fun isPermissionAskAgain(
    state: PlpViewState,
    action: PlpAction
): Boolean = when (action) {
    is PlpAction.PermissionAskAgainStateUpdated -> action.shouldAskAgain
    else -> state.shouldAskAgainPermission
}

private fun selectTracking(
    state: PlpViewState,
    action: PlpAction
): Tracking? = when (action) {
    is PlpAction.PlpStateUpdated -> action.plpResponse.tracking
    else -> state.tracking
}
