/*
 * Builds a horizontal slider row of recently viewed products. The slider is set up once in init,
 * where its "view all" button is wired to rowInterface. bind() then pushes each item's products
 * into the same adapter and decides whether the button is shown. Because the holder is recycled,
 * per-item state belongs in bind() and fixed setup in init.
 */
package de.draveria.android.presentation.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.draveria.android.R
import de.draveria.android.recentlyviewed.RecentlyViewedProductSliderAdapter
import de.draveria.android.recentlyviewed.RvpSliderItemDecoration
import de.draveria.shared.view.HomeSliderView
import kotlinx.android.extensions.LayoutContainer

class RvpSliderViewHolder(override val containerView: View, private val rowInterface: CopRvpSliderRowInterface)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    private val rvpSlider: HomeSliderView
        get() = containerView.findViewById(R.id.rvpSlider)

    /**
     * Created on first access in init, then reused on every bind, so one adapter serves every item
     * this holder shows.
     */
    private val rvpAdapter: RecentlyViewedProductSliderAdapter by lazy {
        RecentlyViewedProductSliderAdapter(containerView.context, rowInterface)
    }

    init {
        val context = containerView.context
        rvpSlider.apply {
            setAdapter(rvpAdapter)
            setItemDecoration(RvpSliderItemDecoration(context))
            setTitle(context.getString(R.string.recently_viewed))
            setButtonTitle(context.getString(R.string.view_all))
            setTitleTextViewVisibility(View.VISIBLE)
            // This is only the initial state; bind() sets the button's visibility again for each
            // item.
            setButtonTextViewVisibility(View.VISIBLE)

            setButtonClickListener {
                rowInterface.onViewAllRecentlyViewedClicked()
            }
            setHorizontalScrollbarVisible(false)
            setTopDividerVisible(false)
        }

    }

    fun bind(item: RvpSliderItem) {
        rvpAdapter.updateProducts(item.recentlyViewedProducts)
        // The button shows only above ten products, e.g. 10 hides it and 11 shows it.
        rvpSlider.setButtonTextViewVisible(item.recentlyViewedProducts.size > 10)
    }
}
