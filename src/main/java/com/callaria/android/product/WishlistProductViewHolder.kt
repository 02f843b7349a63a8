/*
 * Product row holder that adds a wishlist toggle badge on top of the base product binding.
 * bindWithWishlist binds the product through the base class and resets the badge from isFavorite.
 * A tap on the badge then reports the first simple's SKU as added or removed. The badge stays
 * locked after a tap until the next bind.
 */
package com.callaria.android.product

import android.view.View
import app.binding2.PdpDatasheetBinding
import app.catalog.Product2 as Product
import app.catalog.Theme
import com.bumptech.glide.Priority
import app.product2.ProductFormatter
import promotion.SkuActionListener

open class WishlistProductViewHolder(
    binding: PdpDatasheetBinding,
    rowInterface: SkuActionListener,
    priceFormatter: ProductFormatter
) : BaseProductViewHolder<SkuActionListener>(binding, rowInterface, priceFormatter) {

    override fun setupListeners() {
        super.setupListeners()
        binding.badge.setOnClickListener { onWishlistClicked() }
    }

    open fun bindWithWishlist(
        product: Product,
        isFavorite: Boolean,
        theme: Theme?,
        isEnrichedOmnibusShopEnabled: Boolean,
        position: Int
    ) {
        // Only the product, theme, Omnibus flag and position vary per call; the remaining base
        // arguments are fixed here.
        super.bind(
            product,
            null,
            Priority.NORMAL,
            true,
            theme,
            isEnrichedOmnibusShopEnabled,
            position
        )
        binding.badge.apply {
            visibility = View.VISIBLE
            isEnabled = true
            isSelected = isFavorite
        }
    }

    private fun onWishlistClicked() {
        // Disabling the badge blocks repeat taps from sending duplicate add or remove events, and
        // only bindWithWishlist turns it back on.
        binding.badge.isEnabled = false

        // A selected badge means the product is already a favorite, so a tap removes it; an
        // unselected badge adds it.
        if (binding.badge.isSelected) {
            productRowInterface.onSkuRemoved(product.firstSimple!!.sku)
        } else {
            productRowInterface.onSkuAdded(product.firstSimple!!.sku)
        }
    }

}
