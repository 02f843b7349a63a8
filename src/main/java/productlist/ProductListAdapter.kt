/*
 * Shows products and promotions in one list with a fixed cell size. submitProducts passes the list
 * to ListAdapter's diff and copies it into items once the diff is committed; view types and
 * promotion binding read items. updateWishlist replaces the set of wishlisted skus and rebinds
 * everything. The stored theme is passed to each product bind. An IdsPromotion gets the promotion
 * layout, and any other item gets the product layout.
 */
package productlist

import androidx.recyclerview.widget.ListAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.callaria.android.product.WishlistProductViewHolder
import app.binding2.PdpDatasheetBinding
import app.binding2.TopCropImageBinding
import de.draveria.shared.replaceAll
import app.catalog.IdsPromotion
import app.catalog.Product2 as Product
import app.catalog.ProductBase
import app.catalog.Theme
import app.product2.ProductFormatter
import promotion.PromotionViewHolder
import promotion.SkuActionListener

open class ProductListAdapter(
    context: Context,
    private val rowInterface: SkuActionListener,
    private val priceFormatter: ProductFormatter,
    private val itemWidth: Int,
    private val isEnrichedOmnibusShopEnabled: Boolean
) : ListAdapter<ProductBase, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * This non-hero height is computed once, and promotions reuse it, so every cell has the same
     * height.
     */
    private val itemHeight = ProductItemSizer.measureItemHeight(
        context,
        itemWidth
    )
    /**
     * Holds skus that are matched against each product's firstSimple sku when binding.
     */
    private val wishlistIds: MutableSet<String> = mutableSetOf()
    private val items = mutableListOf<ProductBase>()
    private var theme: Theme? = null

    fun submitProducts(products: List<ProductBase>, theme: Theme?) {
        // The theme applies to any bind from now on, while items switches only when the diff
        // commits.
        this.theme = theme
        // items is refreshed once the submitted list is committed, because getItemViewType and
        // onBindViewHolder index into it and must match the adapter's current list.
        submitList(products) {
            items.replaceAll(products)
        }
    }

    fun updateWishlist(newWishlist: List<String>) {
        wishlistIds.replaceAll(newWishlist)
        // Every row is rebound because any product's wishlist flag may have changed.
        notifyDataSetChanged()
    }

    /**
     * Any item that is not an IdsPromotion gets the base type, including ProductBase types other
     * than Product.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is IdsPromotion -> {
            PROMOTION_VIEW_HOLDER_TYPE
        }
        else -> BASE_VIEW_HOLDER_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if (holder is WishlistProductViewHolder) {
            // The cast throws if the item is not a Product, and firstSimple!! throws if
            // firstSimple is null.
            val product = getItem(position) as Product
            holder.bindWithWishlist(
                product,
                wishlistIds.contains(product.firstSimple!!.sku),
                theme,
                isEnrichedOmnibusShopEnabled,
                position
            )
        } else if (holder is PromotionViewHolder) {
            holder.bindPromotion(item as IdsPromotion)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Both layouts get the same width and height.
        return if (viewType == PROMOTION_VIEW_HOLDER_TYPE) {
            val binding = TopCropImageBinding.inflate(inflater, parent, false)
            binding.apply {
                root.layoutParams.width = itemWidth
                root.layoutParams.height = itemHeight
            }
            PromotionViewHolder(binding, rowInterface)
        } else {
            val binding =
                PdpDatasheetBinding.inflate(inflater, parent, false)
            binding.apply {
                root.layoutParams.width = itemWidth
                root.layoutParams.height = itemHeight
            }
            WishlistProductViewHolder(
                binding, rowInterface, priceFormatter
            )
        }
    }

    companion object {
        /**
         * These values only need to differ from each other; any type other than the promotion type
         * creates a product holder.
         */
        private const val BASE_VIEW_HOLDER_TYPE: Int = 101
        private const val PROMOTION_VIEW_HOLDER_TYPE: Int = 105

        private val diffCallback =
            object : DiffUtil.ItemCallback<ProductBase>() {
                override fun areContentsTheSame(
                    oldItem: ProductBase,
                    newItem: ProductBase
                ): Boolean {
                    // Equality decides whether a row that DiffUtil treats as the same item must be
                    // rebound.
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: ProductBase,
                    newItem: ProductBase
                ): Boolean {
                    // Products match by sku and promotions by deeplink. A pair of mixed types, or
                    // of other ProductBase types, never matches, so such rows are removed and
                    // reinserted.
                    return when {
                        oldItem is Product &&
                                newItem is Product -> oldItem.sku == newItem.sku
                        oldItem is IdsPromotion &&
                                newItem is IdsPromotion -> oldItem.deeplink == newItem.deeplink
                        else -> false
                    }
                }
            }
    }
}
