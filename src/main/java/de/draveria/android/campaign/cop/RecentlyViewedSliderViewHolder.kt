/*
 * Shows the recently viewed products as a horizontal slider card inside a RecyclerView row and
 * reports its impression through the lifecycle callbacks. The constructor sets up the slider's
 * adapter, spacing, texts and button once. bindProducts then feeds the product list to the adapter
 * and remembers it. onResume uses that remembered list to report the impression once, and onStop
 * clears the flag so that the next resume reports it again.
 */
package de.draveria.android.campaign.cop

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HomeSliderCardBinding
import de.draveria.domain.entities.campaign.RecentlyViewedProductsSliderSection
import de.draveria.domain.entities.product.RecentlyViewedProduct
import app.home3.RecentlyViewedView
import lifecycle.LifecycleListener
import app.ui.recentlyviewed.RvpSliderAdapter
import app.ui.recentlyviewed.SpacingItemDecoration
import res.R

class RecentlyViewedSliderViewHolder(
    val binding: HomeSliderCardBinding,
    private val rowInterface: RecentlyViewedView,
    private val isEnrichedOmnibusClubEnabled: Boolean,
) : RecyclerView.ViewHolder(binding.root), LifecycleListener {

    /**
     * Stays null until bindProducts runs. While it is null, onResume reports nothing and leaves
     * the impression flag unset, so a later resume can still report.
     */
    private var products: List<RecentlyViewedProduct>? = null

    private val rvpAdapter by lazy {
        RvpSliderAdapter(
            context = binding.root.context,
            rowInterface = rowInterface,
            isEnrichedOmnibusClubEnabled = isEnrichedOmnibusClubEnabled,
        )
    }

    init {
        binding.slider.apply {
            setAdapter(rvpAdapter)
            setItemDecoration(SpacingItemDecoration(this.binding.root.context))
            setTitle(context.getString(R.string.home_campaign_screen_rvp_slider_title))
            setButtonTitle(context.getString(R.string.home_campaign_screen_rvp_slider_button_title))
            setTitleTextViewVisibility(View.VISIBLE)
            setButtonTextViewVisibility(View.VISIBLE)
            // Pressing the slider button hands control to rowInterface.showEmptyState; this holder
            // does nothing else on that click.
            setButtonClickListener {
                rowInterface.showEmptyState()
            }
            setHorizontalScrollbarVisible(false)
            setTopDividerVisible(false)
        }
    }

    private var impressionTracked: Boolean = false

    override fun onStop() {
        impressionTracked = false
    }

    override fun onPause() {
        /* no-op */
    }

    override fun onResume() {
        if (!impressionTracked) {
            // The flag is set only once products are bound and the impression is reported.
            products?.let {
                impressionTracked = true
                rowInterface.showRecentlyViewed(it)
            }
        }
    }

    fun bindProducts(rvpSection: RecentlyViewedProductsSliderSection) {
        products = rvpSection.products
        rvpAdapter.submitProducts(rvpSection.products)
        binding.slider.apply {
            // The button is shown only for more than ten products: 11 products show it and 10 hide
            // it. This replaces the VISIBLE state set in init.
            setButtonTextViewVisible(rvpSection.products.size > 10)
        }
    }
}
