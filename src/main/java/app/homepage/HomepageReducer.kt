/*
 * Folds each homepage action into a new view state: reduce rebuilds every field through its own
 * helper, each reading only the previous state and the action. Untouched fields carry over, but
 * loading and error reset unless an action keeps or sets them.
 */
package app.homepage

import app.catalog.HomeItem
import app.catalog.PriceDetailsBanner
import app.catalog.ProductsSection
import app.core.mvi.Reducer
import app.headerbar.HeaderBarBanner
import app.startmessage2.AppStartSection

class HomepageReducer : Reducer<HomepageViewState, HomepageAction> {

    /**
     * Each helper sees the old state, so one field's update never depends on another field's new
     * value.
     */
    override fun reduce(state: HomepageViewState, action: HomepageAction): HomepageViewState {
        return HomepageViewState(
            homeConfig = reduceHomeConfig(state.homeConfig, action),
            homeContent = reduceHomeContent(state, action),
            headerBarBanner = extractBanner(state, action),
            priceDetailsBanner = reducePriceDetailsBanner(state, action),
            loading = reduceLoading(state, action),
            error = extractError(state, action)
        )
    }

    /**
     * Only RequestStarted and BannersLoaded keep an existing error; every other action except
     * ShowError clears it to null.
     */
    private fun extractError(state: HomepageViewState, action: HomepageAction): Throwable? = when (action) {
        is RequestStarted,
        is BannersLoaded -> state.error

        is ShowError -> action.error
        else -> null
    }

    /**
     * BannersLoaded replaces the banner, SkipBanner removes it, and any other action keeps the
     * current one.
     */
    private fun extractBanner(state: HomepageViewState, action: HomepageAction): HeaderBarBanner? = when (action) {
        is BannersLoaded -> {
            val banner = action.banners.headerBarBanner
            // A header bar banner without a title is not shown
            if (null == action.banners.headerBarBanner?.title) {
                null
            } else {
                banner
            }
        }
        is SkipBanner -> null
        else -> state.headerBarBanner
    }

    private fun reduceHomeConfig(homeConfig: List<HomeItem>, action: HomepageAction): List<HomeItem> =
        if (action is HomeConfigLoaded) {
            action.homeConfig
        } else {
            homeConfig
        }

    /**
     * HomeConfigLoaded rebuilds content from the config, dropping items whose toItem yields null;
     * UpdateProducts swaps matching sections in place, keeping list order.
     */
    private fun reduceHomeContent(state: HomepageViewState, action: HomepageAction): List<AppStartSection> =
        if (action is HomeConfigLoaded) {
            action.homeConfig.mapNotNull(HomeItem::toItem)
        } else if (action is UpdateProducts) {
            // Every section whose id equals configId becomes a new ProductsSection built from the
            // action's fields; for example, ids [a, b] with configId b replace only b.
            state.homeContent
                .map { homeItem ->
                    val updatedProductContent =
                        ProductsSection(
                            homeItem.id,
                            action.title,
                            action.button,
                            action.content,
                            action.cta,
                            action.promotionName,
                            action.theme
                        )
                            .takeIf { updatedProductContent -> updatedProductContent.id == action.configId }
                    updatedProductContent ?: homeItem
                }
        } else {
            state.homeContent
        }

    /**
     * LoadingStarted and HomeConfigLoaded turn loading on, RequestStarted and BannersLoaded keep
     * it, and all other actions turn it off.
     */
    private fun reduceLoading(state: HomepageViewState, action: HomepageAction): Boolean = when (action) {
        is LoadingStarted,
        is HomeConfigLoaded -> true
        is RequestStarted,
        is BannersLoaded -> state.loading
        else -> false
    }

    /**
     * BannersLoaded overwrites the banner even when it carries null.
     */
    private fun reducePriceDetailsBanner(state: HomepageViewState, action: HomepageAction): PriceDetailsBanner? =
        if (action is BannersLoaded) {
            action.banners.priceDetailsBanner
        } else {
            state.priceDetailsBanner
        }
}
