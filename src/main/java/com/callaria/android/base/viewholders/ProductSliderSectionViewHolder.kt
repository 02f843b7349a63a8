/*
 * Binds one horizontal product slider section on the home list: bind sets the title and optional
 * button, hands the products to a ProductSliderAdapter, and stores the products and promotion
 * name. onVisible later reads those stored values to send a products impression once per binding
 * lifetime, and onRecycled clears the flag so the next bind can report again. bind must run before
 * onVisible for anything to be reported, and wishlist changes reach the adapter through
 * updateWishlist without a rebind.
 */
package com.callaria.android.base.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.HomeSliderBinding
import app.catalog.Product2
import app.catalog.ProductBase
import app.catalog.ProductsSection
import app.core.mvi.isNotNullString
import app.lifecycle.LifecycleListener
import app.nav.DimenRes
import app.product2.ProductFormatter
import app.slider.events.HomeListener
import com.callaria.android.home.productslider.ProductSliderAdapter
import decoration.SpacingItemDecoration

class ProductSliderSectionViewHolder(
    private val binding: HomeSliderBinding,
    private val rowInterface: HomeListener,
    priceFormatter: ProductFormatter?,
    isEnrichedOmnibusShopEnabled: Boolean
) : RecyclerView.ViewHolder(binding.root), LifecycleListener {

    /**
     * Guards onVisible so the products report goes out once; it is set on the first visible call
     * and reset only by onRecycled.
     */
    private var impressionSent = false
    private var products: List<ProductBase>? = null
    private var sectionId: String? = null

    /**
     * One adapter lives for the whole holder; bind and updateWishlist feed it new data instead of
     * replacing it.
     */
    private val adapter = ProductSliderAdapter(
        context = binding.root.context,
        rowInterface = rowInterface,
        priceFormatter = priceFormatter,
        isEnrichedOmnibusShopEnabled = isEnrichedOmnibusShopEnabled
    )

    init {
        binding.slider.setHorizontalScrollbarVisible(false)
        binding.slider.setAdapter(adapter)
        binding.slider.setItemDecoration(SpacingItemDecoration(binding.root.context))
        // The same padding is applied on the left and right of the slider content, converted from
        // the dimension to whole pixels.
        val defaultHorizontalPadding =
            binding.root.context.resources.getDimension(DimenRes.homeSliderHorizontalPadding).toInt()
        binding.slider.setContentPadding(left = defaultHorizontalPadding, right = defaultHorizontalPadding)
    }

    override fun onRecycled() {
        impressionSent = false
    }

    override fun onAttached() {
        // no-op
    }

    // Reports the section's products only once until the holder is recycled.
    override fun onVisible() {
        if (!impressionSent) {
            impressionSent = true
            // The flag is set before this check, so a visible call made while no products are
            // stored still uses up the one report. Only Product2 items are sent: a list of three
            // items of which two are Product2 reports those two.
            val sectionProducts = products?.filterIsInstance<Product2>() ?: return
            // Nothing is reported when the filtered list is empty or sectionId fails the
            // isNotNullString check.
            if (sectionProducts.isNotEmpty() && sectionId.isNotNullString) {
                rowInterface.onProductsBound(sectionId!!, sectionProducts)
            }
        }
    }

    fun bind(productsSection: ProductsSection, position: Int, wishlist: List<String>) {
        val title = productsSection.title
        // Without a title the space is kept when a button is shown.
        val titleVisibility = when {
            (title == null || title.isEmpty()) && productsSection.sectionButton != null -> View.INVISIBLE
            title == null || title.isEmpty() -> View.GONE
            else -> View.VISIBLE
        }
        binding.slider.setTitleTextViewVisibility(titleVisibility)
        // A null title leaves the previous text in the view; it is not seen because the visibility
        // above is GONE or INVISIBLE in that case.
        title?.let { binding.slider.setTitle(it) }

        val sectionButton = productsSection.sectionButton
        if (sectionButton != null) {
            binding.slider.setButtonTextViewVisibility(View.VISIBLE)
            binding.slider.setButtonTitle(sectionButton.title)
            binding.slider.setButtonClickListener {
                rowInterface.onSliderCtaClicked(
                    sectionButton.link,
                    promotionName = productsSection.promotionName
                )
                // Both callbacks fire on every button tap, the click first and then the viewed
                // event.
                rowInterface.onSliderViewed(productsSection.promotionName)
            }
        } else {
            binding.slider.setButtonTextViewVisibility(View.GONE)
        }

        adapter.updateProducts(
            productsSection.products,
            productsSection.promotionName,
            productsSection.sliderCtaItem,
            wishlist,
            productsSection.theme
        )
        // Stored after the adapter update so onVisible reports the section just bound.
        products = productsSection.products
        sectionId = productsSection.promotionName
        rowInterface.onSectionBound(productsSection.promotionName, position)
    }

    fun updateWishlist(wishlist: List<String>) {
        adapter.updateWishlist(wishlist)
    }
}
