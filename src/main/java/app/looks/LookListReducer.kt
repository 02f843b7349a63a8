/*
 * Computes the next looks-list view state from the current state and one action, field by field.
 * reduce calls one helper per field and passes the results positionally into LookListViewState, so
 * the argument order must match the constructor. Each helper either takes a value from the action
 * or carries the old one over. UpdateLookListing drives most fields at once: the raw listing, the
 * sections, the selected filter and bubble, the next URL, and loading off. Fetch actions and
 * ShowLookError toggle loading and error, and loadingNext is recomputed on every action.
 */
package app.looks

import app.catalog.Look
import app.catalog.LookBubble
import app.catalog.LookBubbles
import app.catalog.LookBubblesSection
import app.catalog.WelnoTec
import app.catalog.LookFilters
import app.catalog.LookFiltersSection
import app.catalog.LookHeading
import app.catalog.LookHeadingSection
import app.catalog.LookListItem
import app.catalog.LookPromotion
import app.catalog.LookPromotionSection
import app.catalog.LookSection
import app.catalog.NoLooksFound
import app.catalog.NoLooksFoundSection
import app.core.mvi.Reducer
import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner
import app.startmessage2.AppStartSection

class LookListReducer : Reducer<LookListViewState, LookListAction> {

    /**
     * nextUrl is computed inline: only UpdateLookListing replaces it, and every other action keeps
     * the previous value.
     */
    override fun reduce(state: LookListViewState, action: LookListAction): LookListViewState =
        LookListViewState(
            reduceConfig(state.listComponentsConfig, action),
            reduceComponents(state, action),
            reduceFilter(state, action),
            reduceBubble(state, action),
            reduceHeaderBanner(state, action),
            (action as? UpdateLookListing)?.nextUrl ?: state.nextUrl,
            reduceError(action, state),
            reduceLoading(action, state),
            reduceLoadingNext(action, state)
        )

    /**
     * ShowAppBanner replaces the banner only when it has a link. A banner without a link, or no
     * banner, clears any earlier one to null.
     */
    private fun reduceHeaderBanner(state: LookListViewState, action: LookListAction): HeaderBarBanner? {
        return if (action is ShowAppBanner) {
            val banner = action.data.headerBarBanner
            if (banner?.link == null) {
                null
            } else {
                action.data.headerBarBanner
            }
        } else {
            state.headerBarBanner
        }
    }

    /**
     * A clicked bubble becomes applied only if it was not already selected, so clicking a selected
     * bubble yields null. A new listing takes the first selected bubble of its first LookBubbles
     * group, else it keeps the old one.
     */
    private fun reduceBubble(state: LookListViewState, action: LookListAction): LookBubble? {
        return when (action) {
            is LookBubbleClickAction -> action.lookBubble.takeIf { !it.isSelected }
            is UpdateLookListing -> action.listing.filterIsInstance<LookBubbles>().firstOrNull()?.items?.firstOrNull { it.isSelected }
                ?: state.appliedBubble
            is ResetBubble -> null
            else -> state.appliedBubble
        }
    }

    private fun reduceFilter(state: LookListViewState, action: LookListAction): WelnoTec? {
        // A listing without a selected filter keeps the previous filter; UpdateWelnoTec may set
        // null.
        return when (action) {
            is UpdateLookListing -> action.listing.filterIsInstance<LookFilters>().firstOrNull()?.items?.firstOrNull { it.isSelected }
                ?: state.appliedFilter
            is UpdateWelnoTec -> action.welnoTec
            is ClearWelnoTec -> null
            else -> state.appliedFilter
        }
    }

    /**
     * Starting a fetch clears the previous error. ShowLookError stores its error, which may itself
     * be null.
     */
    private fun reduceError(action: LookListAction, state: LookListViewState): Throwable? {
        return when (action) {
            is GetLooksList, is GetFilteredLookList -> null
            is ShowLookError -> action.error
            else -> state.error
        }
    }

    /**
     * Converts each listing item to a section, dropping unmatched item types. This means
     * listComponents can be shorter than listComponentsConfig. A filters section also gets its
     * first selected filter, or null.
     */
    private fun reduceComponents(state: LookListViewState, action: LookListAction): List<AppStartSection> {
        return when (action) {
            is UpdateLookListing -> {
                action.listing.mapNotNull {
                    when (it) {
                        is LookHeading -> LookHeadingSection(it.title, it.subtitle)
                        is LookBubbles -> LookBubblesSection(it.items)
                        is Look -> LookSection(it)
                        is LookFilters -> LookFiltersSection(it.items, it.items.firstOrNull { it.isSelected })
                        is NoLooksFound -> NoLooksFoundSection(it)
                        is LookPromotion -> LookPromotionSection(it.category, it.title, it.ctaText, it.backgroundColor, it.image, it.deeplink)
                        else -> null
                    }
                }
            }
            else -> state.listComponents
        }
    }

    /**
     * Keeps the raw listing unmapped, replaced only by UpdateLookListing.
     */
    private fun reduceConfig(listConfig: List<LookListItem>, action: LookListAction): List<LookListItem> {
        return when (action) {
            is UpdateLookListing -> action.listing
            else -> listConfig
        }
    }

    /**
     * Fetch actions turn loading on, and a listing or an error turns it off. Any other action
     * leaves it as is.
     */
    private fun reduceLoading(action: LookListAction, state: LookListViewState): Boolean {
        return when (action) {
            is GetLooksList, is GetFilteredLookList -> true
            is UpdateLookListing -> false
            is ShowLookError -> false
            else -> state.loading
        }
    }

    /**
     * loadingNext is false after any action other than LoadNextLooks. For LoadNextLooks it is true
     * only when there is a next URL; for example, with nextUrl "" it stays false.
     */
    private fun reduceLoadingNext(action: LookListAction, state: LookListViewState): Boolean {
        return when (action) {
            is LoadNextLooks -> {
                state.nextUrl.isNotEmpty()
            }
            else -> false
        }
    }
}
