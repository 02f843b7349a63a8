/*
 * Computes each new campaigns view state from the previous state and a single action. reduce
 * rebuilds the state field by field through small helpers, and each helper either takes data from
 * the action or carries the previous value over. A loaded component list sets both the config and
 * one placeholder section per component. Later per-section actions then swap in the filled section
 * whose id matches. Loading and both error fields are never carried over, because they describe
 * only the current action.
 */
package app.home.section

import app.core.mvi.Reducer
import app.startmessage2.AppStartSection
import de.draveria.domain.entities.campaign.CampaignSection
import de.draveria.domain.entities.campaign.CarbonNeutralSection
import de.draveria.domain.entities.campaign.CopItem
import de.draveria.domain.entities.campaign.HeaderBarBannerSection
import de.draveria.domain.entities.campaign.PromoSliderSection
import de.draveria.domain.entities.campaign.RecentlyViewedProductsSliderSection
import de.draveria.domain.entities.campaign.ThemeDayBannerSection
import de.draveria.domain.entities.campaign.TopPromotionalBarSection
import de.draveria.domain.entities.campaign.WelmeLinSliderSection

class CurrentCampaignsReducer : Reducer<CurrentCampaignsViewState, CurrentCampaignsAction> {
    /**
     * Example: a ShowError after GetCurrentCampaigns gives loading false and error set, while
     * config, content, server time and banner stay as they were.
     */
    override fun reduce(
        state: CurrentCampaignsViewState,
        action: CurrentCampaignsAction
    ): CurrentCampaignsViewState = CurrentCampaignsViewState(
        componentsConfig = reduceComponents(state, action),
        componentsContent = reduceContent(state, action),
        promotionBanner = reduceTopPromotionalBar(state, action),
        serverTime = reduceServerTime(state, action),
        loading = isGetCampaignsAction(action),
        error = errorOf(action),
        blockingError = blockingErrorOf(action)
    )

    /**
     * Non-null only for ShowBlockingError, and then only if its error is non-null; any other
     * action clears it.
     */
    private fun blockingErrorOf(action: CurrentCampaignsAction): Throwable? = when (action) {
        is ShowBlockingError -> action.error
        else -> null
    }

    /**
     * A load replaces the config even when it has no components, since null becomes an empty list
     * and the old config is dropped; every other action keeps it.
     */
    private fun reduceComponents(
        state: CurrentCampaignsViewState,
        action: CurrentCampaignsAction
    ): List<CopItem> = when (action) {
        is CopItemsLoadedAction -> action.content.components.orEmpty()
        else -> state.componentsConfig
    }

    /**
     * A load resets content to one placeholder per component via toEmptySection, in config order.
     * Each section action then maps the list, replacing every section whose id equals the action's
     * id and keeping its position; with no match the list keeps the same content. Example: [A(id
     * "1"), B(id "2")] plus ShowCampaign("2", c) gives [A, CampaignSection("2", c)].
     */
    fun reduceContent(state: CurrentCampaignsViewState, action: CurrentCampaignsAction): List<AppStartSection> {
        return when (action) {
            is CopItemsLoadedAction -> action.content.components
                ?.map { componentContent -> componentContent.toEmptySection() }
                .orEmpty()
            is HeaderBarBannerSection2 -> state.componentsContent.map { section ->
                if (section.id == action.configId) {
                    HeaderBarBannerSection(id = section.id, headerBarBanner = action.headerBarBanner)
                } else {
                    section
                }
            }
            is ThemeDayBannerSection2 -> state.componentsContent.map { section ->
                if (section.id == action.configId) {
                    ThemeDayBannerSection(id = section.id, themeDay = action.themeDayBanner.themeDay)
                } else {
                    section
                }
            }
            is ShowCampaign -> state.componentsContent.map { section ->
                if (section.id == action.id) {
                    CampaignSection(id = section.id, campaign = action.campaign)
                } else {
                    section
                }
            }
            is PromoSliderSection2 -> state.componentsContent.map { section ->
                if (section.id == action.configId) {
                    PromoSliderSection(id = section.id, title = action.title, items = action.items)
                } else {
                    section
                }
            }
            is RecentlyViewedSection -> {
                // Takes the first recently viewed slider anywhere in the list, whatever its id,
                // only to compare its products.
                val recentlyViewedSliderSection =
                    state.componentsContent.filterIsInstance<RecentlyViewedProductsSliderSection>().firstOrNull()
                // Keep the products already shown when they have not changed
                val products = if (recentlyViewedSliderSection?.products == action.products) {
                    recentlyViewedSliderSection?.products.orEmpty()
                } else {
                    action.products
                }
                // The rebuilt section is placed only where a section already has action.configId;
                // otherwise it is dropped.
                val recentlyViewedProductsSliderSection =
                    RecentlyViewedProductsSliderSection(id = action.configId, products = products)
                state.componentsContent.map { section ->
                    if (section.id == action.configId) {
                        recentlyViewedProductsSliderSection
                    } else {
                        section
                    }
                }
            }
            is WelmeLinSection -> state.componentsContent.map { section ->
                if (section.id == action.configId) {
                    WelmeLinSliderSection(
                        id = section.id,
                        title = action.title,
                        campaigns = action.welmeLin
                    )
                } else {
                    section
                }
            }
            is ShowCarbonNeutral -> state.componentsContent.map { section ->
                if (section.id == action.configId) {
                    CarbonNeutralSection(id = section.id, carbonNeutral = action.carbonNeutral)
                } else {
                    section
                }
            }
            is PromotionBarSection -> state.componentsContent.map { section ->
                if (section.id == action.configId) {
                    TopPromotionalBarSection(
                        id = section.id,
                        backgroundColor = action.backgroundColor,
                        tabs = action.tabs
                    )
                } else {
                    section
                }
            }
            else -> state.componentsContent
        }
    }

    /**
     * Only a load updates the server time; all other actions keep the previous value.
     */
    private fun reduceServerTime(state: CurrentCampaignsViewState, action: CurrentCampaignsAction): String =
        when (action) {
            is CopItemsLoadedAction -> action.content.serverTime
            else -> state.serverTime
        }

    /**
     * Like blockingErrorOf, set for one ShowError and reset to null by the next action.
     */
    private fun errorOf(action: CurrentCampaignsAction): Throwable? = when (action) {
        is ShowError -> action.error
        else -> null
    }

    /**
     * Loading is true only for the reduce of a GetCurrentCampaigns; whichever action comes next
     * sets it false.
     */
    private fun isGetCampaignsAction(action: CurrentCampaignsAction): Boolean = action is GetCurrentCampaigns

    /**
     * A PromotionBarSection also sets the standalone banner, built from the action even when no
     * content section has its configId; no shown action clears it afterwards.
     */
    private fun reduceTopPromotionalBar(
        state: CurrentCampaignsViewState,
        action: CurrentCampaignsAction
    ): TopPromotionalBarSection? = when (action) {
        is PromotionBarSection -> TopPromotionalBarSection(
            id = action.configId,
            backgroundColor = action.backgroundColor,
            tabs = action.tabs
        )
        else -> state.promotionBanner
    }
}
