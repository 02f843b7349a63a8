/*
 * Binds one row of a size list into title and subtitle text views, from either a
 * ProductSizeSelectionItem or a RecentlyViewedProductVariant. Available rows get the default color
 * and a click listener that reports the position given at bind time. Sold-out or reserved rows get
 * a status suffix on the title, a muted color and a listener that does nothing.
 */
package de.draveria.android.view.selection

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import res.R
import app.core.mvi.hasNonEmptyString
import app.ui.binding.TwoTextBinding
import de.draveria.android.view.selection.SelectionProductSizeDialogFragment.ProductSizeSelectionItem
import de.draveria.domain.entities.product.RecentlyViewedProductVariant
import de.draveria.domain.entities.product.StockStatus
import de.draveria.shared.setDebouncedClickListener
class SelectionViewHolderTwoColumns(
    private val binding: TwoTextBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: ProductSizeSelectionItem,
        itemPos: Int,
        isSelected: Boolean,
        onItemSelected: (itemPos: Int) -> Unit
    ) {
        binding.titleView.text = item.productSize
        binding.titleView.isSelected = isSelected

        binding.subtitleView.apply {
            isVisible = item.priceFormatted.hasNonEmptyString()
            text = item.priceFormatted
            this.isSelected = isSelected
        }

        when {
            // Sold out wins over reserved when both flags are set. Because views are recycled,
            // every branch resets both text colors and the click listener.
            item.isSoldOut -> setupForStockStatus(R.string.stock_status_sold_out)
            item.isReserved -> setupForStockStatus(R.string.stock_status_reserved)
            else -> initDefaultTextAndClickListener(itemPos, onItemSelected)
        }
    }

    fun bindRecentlyViewed(
        item: RecentlyViewedProductVariant,
        itemPos: Int,
        onItemSelected: (itemPos: Int) -> Unit
    ) {
        binding.titleView.text = item.name

        binding.subtitleView.apply {
            isVisible = item.priceFormatted.isNotEmpty()
            text = item.priceFormatted
        }

        when (item.stockStatus) {
            StockStatus.SOLDOUT -> setupForStockStatus(R.string.stock_status_sold_out)
            StockStatus.RESERVED -> setupForStockStatus(R.string.stock_status_reserved)
            else -> initDefaultTextAndClickListener(itemPos, onItemSelected)
        }
    }

    private fun initDefaultTextAndClickListener(itemPos: Int, onItemSelected: (itemPos: Int) -> Unit) {
        binding.titleView.setTextColor(binding.root.context.getColor(R.color.stock_status_default))
        binding.subtitleView.setTextColor(binding.root.context.getColor(R.color.stock_status_default))

        binding.contentLayout.setDebouncedClickListener {
            onItemSelected(itemPos)
        }
    }

    private fun setupForStockStatus(@StringRes stringStockStatus: Int) {
        val color = binding.root.context.getColor(R.color.stock_status_not_available)

        // Appends to the title that bind just set, so size "M" becomes "M - " plus the status
        // string. Since bind sets the title text first, suffixes do not pile up when the row is
        // rebound.
        binding.titleView.append(" - " + binding.root.context.resources.getString(stringStockStatus))
        binding.titleView.setTextColor(color)
        binding.subtitleView.setTextColor(color)

        // This empty listener replaces any listener left on this recycled view from an earlier
        // available item.
        binding.contentLayout.setDebouncedClickListener {
            // nothing to do since product is not available
        }
    }

}
