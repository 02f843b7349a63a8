/*
 * Shows the recently viewed product list on a header/footer base adapter, inflating item rows and
 * binding each product with the omnibus club flag. Items are held in the list from getItemsList;
 * updateProducts diffs old against new before replacing it, so RecyclerView gets per-item change
 * events instead of a full refresh.
 */
package app.ui.recentlyviewed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecentlyViewedItemBinding
import de.draveria.android.recentlyviewed.RecentlyViewedViewHolder
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.shared.base.BaseHeaderFooterAdapter
import de.draveria.shared.replaceAll

class RecentlyViewedAdapter(
    private val rowInterface: RecentlyViewedListener,
    private val isEnrichedOmnibusClubEnabled: Boolean,
) : BaseHeaderFooterAdapter<RecentlyViewedProduct>() {

    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The as? cast leaves holders of other types unbound instead of throwing.
        val contentHolder = holder as? RecentlyViewedViewHolder
        contentHolder?.bind(getItem(position), isEnrichedOmnibusClubEnabled)
    }

    override fun createContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RecentlyViewedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentlyViewedViewHolder(binding, rowInterface)
    }

    fun refreshItem(item: RecentlyViewedProduct) {
        // indexOf matches by equals; an item not in the list yields -1, which is passed on
        // unchanged.
        notifyItemChanged(getItemsList().indexOf(item))
    }

    fun updateProducts(newRecentlyViewedProducts: List<RecentlyViewedProduct>) {
        // calculateDiff runs at once over the current contents, so it must precede replaceAll;
        // dispatching after the swap makes the notifications match the new list.
        val diffResult = DiffUtil.calculateDiff(ProductDiffCallback(getItemsList(), newRecentlyViewedProducts))
        getItemsList().replaceAll(newRecentlyViewedProducts)
        diffResult.dispatchUpdatesTo(this)
    }
}
