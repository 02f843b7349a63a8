/*
 * Holds the homepage screen state: displayed items, whether loading is in progress, and an
 * optional error. The companion provides one shared empty state and a fixed sample built from
 * domain example components.
 */
package de.draveria.android.dragonfly.ui.home

import app.display2.DisplayedHeroBanner
import app.display2.DisplayedProductBase
import app.display2.DisplayedCategorySlider
import app.display2.toDisplayedPromotion
import app.ui2.ViewState
import de.draveria.android.dragonfly.domain.entities.components.HeroBanner
import de.draveria.android.dragonfly.domain.entities.components.ProductPromotion
import de.draveria.android.dragonfly.domain.entities.components.SliderCategory
import de.draveria.android.dragonfly.domain.entities.wishlist.Wishlist

data class HomepageViewState(
    val items: List<DisplayedProductBase> = emptyList(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null
) : ViewState {
    companion object {
        /**
         * Defaults set isLoading true, so the empty state shows loading until a finished or failed
         * action arrives.
         */
        private val EMPTY = HomepageViewState()

        /**
         * Returns the same shared instance on each call.
         */
        fun getEmpty(): HomepageViewState = EMPTY

        /**
         * Sample holds a hero banner, a category slider and two promotions, with and without
         * headline, loading done.
         */
        private val EXAMPLE = HomepageViewState(
            items = listOf(
                DisplayedHeroBanner(HeroBanner.example),
                DisplayedCategorySlider(SliderCategory.example),
                ProductPromotion.example.toDisplayedPromotion(Wishlist.empty),
                ProductPromotion.exampleNoHeadline.toDisplayedPromotion(Wishlist.empty),
            ),
            isLoading = false,
            errorMessage = null
        )
    }
}
