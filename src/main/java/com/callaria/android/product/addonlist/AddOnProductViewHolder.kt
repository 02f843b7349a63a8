/*
 * Binds one add-on product into a list cell and forwards user actions to an
 * AddOnProductListInterface listener. Each bind stores the product and position in fields, and the
 * click handlers read those fields. This lets listeners registered once in init always act on the
 * item bound most recently. Binding covers the image and its layout constraints, name, brand,
 * price, the latest-price note, stock-dependent controls, and the energy label and datasheet link.
 */
package com.callaria.android.product.addonlist

import addonlist.AddOnProductListInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DatasheetItemBinding
import catalog.EnergyEfficiency
import catalog.Image
import catalog.Product
import app.catalog.ProductDataSheet
import com.callaria.android.base.createProductImageConstraints
import com.callaria.android.base.loadImage
import de.draveria.shared.setDebouncedClickListener
import energy.EnergyRating
import app.product2.ProductFormatter
import app.nav.StyleIds

class AddOnProductViewHolder(
    private val binding: DatasheetItemBinding,
    private val listener: AddOnProductListInterface,
    private val priceFormatter: ProductFormatter
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The click handlers read this field, so a click before the first bind would throw an
     * UninitializedPropertyAccessException.
     */
    private lateinit var product: Product
    private var position: Int = 1

    init {
        // Listeners are registered once per holder, and because they read the product and position
        // fields, recycling the holder needs no re-registration.
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.addOnAddToCartButton.setOnClickListener { onAddToCartClicked() }
        binding.addOnProductCell.setOnClickListener { onNotifyClicked() }
    }

    private fun onAddToCartClicked() {
        listener.onAddToCart(product.preselectedSimple, position, binding.addOnAddToCartButton)
    }

    private fun onNotifyClicked() {
        listener.onProductClick(product.preselectedSimple.sku)
    }

    fun bind(product: Product, quantityCount: Int, position: Int, isEnrichedOmnibusShopEnabled: Boolean) {
        this.product = product
        this.position = position

        val imageView = binding.addOnProductImage
        val constraintView = binding.addOnProductCell

        // The constraints are computed from the display image before loading starts and are
        // applied to the cell afterwards.
        val constraintSet = imageView.createProductImageConstraints(constraintView, product.displayImage)
        imageView.loadImage(
            product.displayImage.path
        )
        constraintSet.i(constraintView)

        binding.labelText.text = product.name

        // The brand is hidden when absent, and its text is set only when present, so a recycled
        // cell can keep stale brand text while it is hidden.
        binding.addOnProductBrand.visibility = if (product.brand != null) View.VISIBLE else View.GONE
        product.brand?.let { binding.addOnProductBrand.text = it.name }

        binding.addOnQuantitySpinner.text = position.toString()
        val simple = product.preselectedSimple
        binding.subtitleText.text = priceFormatter.formatPrice(
            simple.sku,
            simple.finalPrice,
            simple.originalPriceIfDiscounted
        )

        // The note shows only when both the special price and the flag are set, but its text is
        // filled whenever an original price exists.
        binding.addOnProductLatestPriceInfo.visibility =
            if (simple.hasSpecialPrice && isEnrichedOmnibusShopEnabled) View.VISIBLE else View.GONE
        simple.originalPriceIfDiscounted?.let {
            binding.addOnProductLatestPriceInfo.text =
                "${binding.addOnProductLatestPriceInfo.context.getString(StyleIds.latest_price_info)} ${
                    priceFormatter.formatPriceText(
                        simple.sku,
                        it,
                        isEnrichedOmnibusShopEnabled
                    )
                }"
        }

        // Stock
        val inStock = simple.quantity > 0
        // With a quantity of 0 the quantity control is hidden and the button reads out_of_stock;
        // with 3 the control shows and its click sends 3, the position and quantityCount.
        binding.addOnQuantitySpinner.apply {
            visibility = if (inStock) View.VISIBLE else View.GONE
            // The click listener is not removed for out-of-stock items, but it sits on a view that
            // is GONE.
            if (inStock) setDebouncedClickListener {
                listener.onQuantityChanged(simple.quantity, position, quantityCount)
            }
        }
        if (inStock) {
            binding.addOnAddToCartButton.setText(StyleIds.add_to_cart)
        } else {
            binding.addOnAddToCartButton.setText(StyleIds.out_of_stock)
        }

        // Energy label + Datasheet visibility
        val energyEfficiency: EnergyEfficiency? = product.firstSimple.energyEfficiency
        // The label shows only when efficiency data exists; its image comes from the rating mapped
        // from the label, and a tap passes the chart along.
        binding.productEnergyLabel.apply {
            visibility = if (energyEfficiency != null) View.VISIBLE else View.GONE
            energyEfficiency?.let {
                val (label, chart) = it.let { it.label to it.chart }
                setImageResource(EnergyRating.fromLabel(label).plpRating)
                setOnClickListener { onEnergyLabelClicked(chart) }
            }
        }

        val datasheet = energyEfficiency?.productDataSheet
        // The link is hidden when there is no datasheet, and the click listener is still set, but
        // onEnergyLinkClicked ignores a null datasheet.
        binding.detailText.apply {
            visibility = if (datasheet != null) View.VISIBLE else View.GONE
            text = datasheet?.text
            setOnClickListener { onEnergyLinkClicked(datasheet) }
        }
    }

    private fun onEnergyLabelClicked(chart: Image?) {
        // The listener receives null when the chart is missing.
        listener.onEnergyChartClick(chart?.path)
    }

    private fun onEnergyLinkClicked(productDataSheet: ProductDataSheet?) {
        productDataSheet?.let { datasheet ->
            listener.onDataSheetClick(datasheet.url)
        }
    }

}
