/*
 * Turns each CurrentCampaignsAction into a new CurrentCampaignsViewState, working out each field
 * on its own from the old state and the action. A config update replaces both the component list
 * and the section list. Later Show* and UpdateWelmeLin actions swap single sections in that list,
 * matched by id. Loading and error are not carried over: each reduction works them out from the
 * action alone, so any action clears an earlier error and ends a loading phase. Actions without a
 * case here leave the sections, components and server time as they were.
 */
package de.draveria.domain.campaign.cop

import de.draveria.domain.entities.campaign.CampaignSection
import de.draveria.domain.entities.campaign.CopItem
import de.draveria.domain.entities.campaign.HeaderBarBannerSection
import de.draveria.domain.entities.campaign.PromoSliderSection
import de.draveria.domain.entities.campaign.RecentlyViewedProductsSliderSection
import de.draveria.domain.entities.campaign.ThemeDayBannerSection
import de.draveria.domain.entities.campaign.WelmeLinSliderSection
import app.core.mvi.Reducer
import de.draveria.shared.domain.entities.DynamicContentSection

class CurrentCampaignsReducer :
    Reducer<CurrentCampaignsViewState, CurrentCampaignsAction> {

    /**
     * welmeLin is not passed here, so every result holds its default empty list.
     */
    override fun reduce(oldState: CurrentCampaignsViewState, inputAction: CurrentCampaignsAction): CurrentCampaignsViewState {
        // The first three fields are passed by position, so they must follow the constructor's
        // order: components, content, then server time.
        return CurrentCampaignsViewState(
            resolveComponents(oldState, inputAction),
            buildContentSections(oldState, inputAction),
            resolveServerTime(oldState, inputAction),
            loading = isFetchAction(inputAction),
            error = resolveError(inputAction),
        )
    }

    private fun resolveComponents(
        oldState: CurrentCampaignsViewState,
        inputAction: CurrentCampaignsAction
    ): List<CopItem> {
        // A config whose components is null gives an empty list, not the old one.
        return when (inputAction) {
            is UpdateCurrentCampaignsConfig -> inputAction.config.components ?: emptyList()
            else -> oldState.componentsConfig
        }
    }

    private fun resolveError(inputAction: CurrentCampaignsAction): String? {
        // Every action other than ShowError, a fetch included, resets error to null.
        return when (inputAction) {
            is ShowError -> inputAction.message
            else -> null
        }
    }

    private fun isFetchAction(inputAction: CurrentCampaignsAction): Boolean {
        // Only GetCurrentCampaigns sets loading; the next action of any other type sets it back to
        // false.
        return when (inputAction) {
            is GetCurrentCampaigns -> true
            else -> false
        }
    }

    private fun resolveServerTime(
        oldState: CurrentCampaignsViewState,
        inputAction: CurrentCampaignsAction
    ): String {
        // Taken from each config update; every other action keeps the earlier value.
        return when (inputAction) {
            is UpdateCurrentCampaignsConfig -> inputAction.config.serverTime
            else -> oldState.serverTime
        }
    }

    fun buildContentSections(
        oldState: CurrentCampaignsViewState,
        inputAction: CurrentCampaignsAction
    ): List<DynamicContentSection> {
        // Each branch that shows a section builds a new section for every entry and keeps it only
        // where the entry's id equals sectionId. With ids [a, b, c] and sectionId b, the result is
        // [a, new b, c]. A sectionId that matches nothing leaves the list as it was, and if ids
        // repeat, every match is replaced. The new section may be of a different type than the one
        // it replaces.
        return when (inputAction) {
            is UpdateCurrentCampaignsConfig -> {
                // Rebuilds the section list from the components, so content filled in by earlier
                // Show* actions is dropped on every config update.
                inputAction.config.components?.map { component ->
                    component.toEmptySection()
                } ?: emptyList()
            }
            is ShowHeaderBarBanner -> {
                oldState.componentsContent.map { contentSection ->
                    HeaderBarBannerSection(
                        contentSection.id,
                        inputAction.banner
                    ).takeIf { headerBarBannerState ->
                        headerBarBannerState.id == inputAction.sectionId
                    } ?: contentSection
                }
            }
            is ShowThemeDayBanner -> {
                oldState.componentsContent.map { contentSection ->
                    ThemeDayBannerSection(
                        contentSection.id,
                        inputAction.banner.themeDay
                    ).takeIf { themeDayBannerState ->
                        themeDayBannerState.id == inputAction.sectionId
                    } ?: contentSection
                }
            }
            is ShowCampaign -> {
                oldState.componentsContent.map { contentSection ->
                    CampaignSection(
                        contentSection.id,
                        inputAction.campaign
                    ).takeIf { campaignState ->
                        campaignState.id == inputAction.sectionId
                    } ?: contentSection
                }
            }
            is ShowPromoSlider -> {
                // Unlike the other sections, this one also takes the action's position next to its
                // items.
                oldState.componentsContent.map { contentSection ->
                    PromoSliderSection(
                        contentSection.id,
                        inputAction.position,
                        inputAction.items
                    ).takeIf { promoSliderState ->
                        promoSliderState.id == inputAction.sectionId
                    } ?: contentSection
                }
            }
            is ShowRecentlyViewedProducts -> {
                oldState.componentsContent.map { contentSection ->
                    RecentlyViewedProductsSliderSection(
                        contentSection.id,
                        inputAction.products
                    ).takeIf { rvpState ->
                        rvpState.id == inputAction.sectionId
                    } ?: contentSection
                }
            }
            is UpdateWelmeLin -> {
                // Four or more entries count as data: with 4 entries the matching section is
                // replaced, and with 3 the filter branch below runs instead.
                val isDataPresent = inputAction.welmeLin.size >= 4
                if (isDataPresent) {
                    oldState.componentsContent.map { contentSection ->
                        WelmeLinSliderSection(
                            contentSection.id,
                            inputAction.welmeLin
                        ).takeIf { welmeLinState ->
                            welmeLinState.id == inputAction.sectionId
                        } ?: contentSection
                    }
                } else {
                    // Removes every WelmeLinSliderSection, not only the one at sectionId.
                    // A section of another type at that id stays.
                    oldState.componentsContent.filter { contentSection ->
                        contentSection !is WelmeLinSliderSection
                    }
                }
            }
            else -> oldState.componentsContent
        }
    }
}
