/*
 * Binds RecentlyViewedProduct items into row view holders on top of a header/footer base adapter,
 * and gives each holder the row interface so clicks reach the activity. setProducts swaps the
 * whole list and redraws it.
 */
package de.draveria.android.recentlyviewed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.draveria.android.databinding.ItemRecentlyViewedProductBinding
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.shared.base.BaseHeaderFooterAdapter
import de.draveria.shared.replaceAll as setAll

class RecentlyViewedAdapter(
    private val rowInterface: RvpRowInterface,

    ) : BaseHeaderFooterAdapter<RecentlyViewedProduct>() {

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only RecentlyViewedViewHolder instances are bound here; any other holder type falls
        // through the when and is left unchanged.
        when (holder) {
            is RecentlyViewedViewHolder -> holder.bind(getItem(position))
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemRecentlyViewedProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentlyViewedViewHolder(itemBinding, rowInterface)
    }

    /**
     * Replaces every item with the given list and calls notifyDataSetChanged, so each render
     * redraws all rows.
     */
    fun setProducts(recentlyViewedProducts: List<RecentlyViewedProduct>) {
        items.setAll(recentlyViewedProducts)
        notifyDataSetChanged()
    }
}
