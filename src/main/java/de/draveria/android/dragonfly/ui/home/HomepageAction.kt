/*
 * Defines the events the homepage reducer consumes: lifecycle and refresh triggers, loading
 * results, wishlist changes, item views, scroll updates, and user taps grouped under ItemAction.
 */
package de.draveria.android.dragonfly.ui.home

import app.display2.DisplayedProductBase
import app.ui2.ViewAction
import de.draveria.android.dragonfly.domain.entities.components.ProductCell
import de.draveria.android.dragonfly.domain.entities.components.SliderCategory
import de.draveria.android.dragonfly.domain.entities.wishlist.Wishlist

sealed interface HomepageAction: ViewAction {
    data object OnResume : HomepageAction
    data object Refresh : HomepageAction

    data object HomepageLoadingStarted : HomepageAction

    /**
     * A null message is stored as-is, giving the same null errorMessage as any non-failure action.
     */
    data class HomepageLoadingFailed(val message: String?) : HomepageAction
    /**
     * The reducer swaps in this list as the whole displayed list.
     */
    data class HomepageLoadingFinished(val items: List<DisplayedProductBase>) : HomepageAction
    /**
     * The reducer rebuilds the wishlist flag of products inside promotion items from this
     * wishlist.
     */
    data class WishlistStatusUpdated(val wishlist: Wishlist) : HomepageAction

    data class HomepageItemViewed(val item: DisplayedProductBase): HomepageAction

    data class HeroBannerScrollPositionUpdated(val thresholdReached: Boolean) : HomepageAction

    /**
     * Taps on items and header buttons; the reducer keeps items and loading unchanged for these.
     */
    sealed interface ItemAction : HomepageAction {
        data class Banner(val item: DisplayedProductBase) : ItemAction

        data class Product(val product: ProductCell) : ItemAction
        data class Category(val category: SliderCategory.Item) : ItemAction

        data object AppHeaderSearch : ItemAction
        data object AppHeaderMyAccount : ItemAction

        data class ToggleAddedToWishlist(
            val sku: String,
            val variantId: String,
            val productIndex: Int
        ) : ItemAction
    }
}
