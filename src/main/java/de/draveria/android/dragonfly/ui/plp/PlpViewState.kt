/*
 * Holds the immutable state of a product listing screen: list rows, category bubbles, title,
 * omnibus notice, filter summary, paging and tracking data, with loading, refresh and error flags.
 * Since it is a data class, a new state is made by copying the current one with changed fields
 * rather than by changing fields in place. hasItemsToShow is computed from the flags and the row
 * list. EMPTY is the starting value, and EXAMPLE is a filled-in sample built from example
 * entities.
 */
package de.draveria.android.dragonfly.ui.plp

import de.draveria.android.dragonfly.domain.entities.common.Pagination
import de.draveria.android.dragonfly.domain.entities.common.Tracking
import de.draveria.android.dragonfly.domain.entities.components.Filters
import de.draveria.android.dragonfly.domain.entities.components.Navigation
import de.draveria.android.dragonfly.domain.entities.components.OmnibusDirective
import de.draveria.android.dragonfly.domain.entities.components.ProductCell
import de.draveria.android.dragonfly.domain.entities.eel.EnergyEfficiency
import de.draveria.android.dragonfly.domain.entities.plp.PlpResponse
import app.display.state.PlpListItem
import app.ui2.ViewState

/**
 * Null in a nullable field means that value is absent. The three loading flags are independent, so
 * more than one can be true at once. shouldAskAgainPermission starts as true, and a null error
 * means no failure is recorded.
 */
data class PlpViewState(
    val itemsList: List<PlpListItem>? = null,
    val categories: List<Navigation.Item>? = null,
    val shouldShowCategoryBubbles: Boolean = false,
    val pageTitle: String? = null,
    val omnibusDirective: OmnibusDirective? = null,
    val filters: Filters? = null,
    val pagination: Pagination? = null,
    val tracking: Tracking? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMorePage: Boolean = false,
    val shouldAskAgainPermission: Boolean = true,
    val error: Throwable? = null
) : ViewState {
    /**
     * True only when none of the three loading flags is set and the list holds at least one row.
     * For example, 20 rows with isRefreshing set gives false, and an empty or null list gives
     * false.
     */
    val hasItemsToShow: Boolean
        get() = !isLoading && !isLoadingMorePage && !isRefreshing && !itemsList.isNullOrEmpty()

    /**
     * EMPTY has isLoading set, so hasItemsToShow is false for it.
     */
    companion object {
        // Initial state while the first page is loading
        val EMPTY = PlpViewState(itemsList = null, isLoading = true)

        // Four product rows, the first and last marked as in the wishlist and only the last
        // carrying energy efficiency data. It also has four unselected category items, bubbles
        // shown, and a filter summary with a count of 3.
        private val EXAMPLE = PlpViewState(
            itemsList = listOf(
                PlpListItem.ProductListItem(
                    product = ProductCell.plpExample.copy(
                        title = "Cord-Ecksofa Melva (3-Sitzer)"
                    ),
                    isInWishlist = true
                ),
                PlpListItem.ProductListItem(
                    product = ProductCell.plpExample.copy(
                        title = "Modulares Ecksofa Lennon"
                    ),
                    isInWishlist = false
                ),
                PlpListItem.ProductListItem(
                    product = ProductCell.plpExample.copy(
                        title = "Sofa Alba (2-Sitzer)"
                    ),
                    isInWishlist = false
                ),
                PlpListItem.ProductListItem(
                    product = ProductCell.plpExample.copy(
                        title = "Modulares Ecksofa Sofia (3-Sitzer)",
                        energyEfficiency = EnergyEfficiency.example
                    ),
                    isInWishlist = true
                )
            ),
            categories = listOf(
                Navigation.Item.exampleNotSelectedNavigation.copy(title = "Sofaserien"),
                Navigation.Item.exampleNotSelectedNavigation.copy(title = "Sofa"),
                Navigation.Item.exampleNotSelectedNavigation.copy(title = "Sessel"),
                Navigation.Item.exampleNotSelectedNavigation.copy(title = "Couchtische")
            ),
            pageTitle = PlpResponse.example.pageTitle,
            shouldShowCategoryBubbles = true,
            omnibusDirective = OmnibusDirective.examplePlp,
            filters = Filters(
                filtersCount = 3,
                filtersApiUrl = "https://www-stage.shop.example/api/apps/v1/products/listing/moebel/filters"
            )
        )
    }
}
