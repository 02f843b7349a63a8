/*
 * Feeds a horizontal slider of image tiles, with an optional call-to-action tile after them.
 * submitItems must run before binding so that the shared tile height is set. All tiles share one
 * width, taken from the screen width. They also share one height, taken from the last slider
 * item's aspect ratio. Element tiles size themselves in their holder, while the CTA tile is sized
 * when it is created.
 */
package com.callaria.android.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ThreeTextRowBinding
import app.binding2.TitleContentSubtitleBinding
import app.catalog.HomeSliderItem
import app.catalog.SliderCtaItem
import app.nav.FractionRes
import app.slider.events.HomeTrackingListener
import com.callaria.android.home.productslider.ProductSliderCtaViewHolder
import de.draveria.shared.screenWidth as getScreenWidth
import de.draveria.shared.replaceAll

class BigSliderAdapter(
    context: Context,
    private val rowInterface: HomeTrackingListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<Any>()
    /**
     * Computed once on first use as screen width times a fraction resource. For example, 1080 px ×
     * 0.8 = 864.
     */
    private val itemWidth by lazy {
        val factor = context.resources.getFraction(FractionRes.bigSliderItemWidth, 1, 1)
        (context.getScreenWidth() * factor).toInt()
    }
    /**
     * Stays 0 until a submit with at least one slider item. Holders skip resizing while it is 0.
     */
    private var itemHeight: Int = 0
    private var promotionName: String? = null

    private fun updateItemHeight(item: HomeSliderItem) {
        // Height = width × aspectRatio. For example, 864 × 1.25 = 1080.
        itemHeight = (itemWidth * item.image.aspectRatio).toInt()
    }

    fun submitItems(sliderItems: List<HomeSliderItem>, sliderCtaItem: SliderCtaItem?, promotionName: String?) {
        val newItems = mutableListOf<Any>()
        newItems.addAll(sliderItems)
        if (sliderCtaItem != null) {
            newItems.add(sliderCtaItem)
        }

        // Equal content leaves the list, height and promotion name untouched and skips the full
        // redraw.
        if (newItems == this.items) {
            return
        }

        if (sliderItems.isNotEmpty()) {
            updateItemHeight(sliderItems.last())
        }

        this.items.replaceAll(newItems)
        // A null name keeps the previous promotion name instead of clearing it.
        if (promotionName != null) {
            this.promotionName = promotionName
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Anything that is not a HomeSliderItem is treated as the CTA tile.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is HomeSliderItem -> ITEM
        else -> ITEM_CTA
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BigSliderElementViewHolder) {
            holder.bind(items[position] as HomeSliderItem, position, itemHeight, itemCount)
        } else {
            (holder as ProductSliderCtaViewHolder).bind(items[position] as SliderCtaItem, promotionName)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ITEM) {
            BigSliderElementViewHolder(ThreeTextRowBinding.inflate(inflater, parent, false), rowInterface)
        } else { // ITEM_CTA
            // The CTA size is fixed at creation. A holder that is reused after the height changes
            // keeps its old size.
            val binding = TitleContentSubtitleBinding.inflate(inflater, parent, false)
            binding.root.layoutParams.width = itemWidth
            binding.root.layoutParams.height = itemHeight
            ProductSliderCtaViewHolder(binding, rowInterface)
        }
    }

    companion object {
        private const val ITEM = 1
        private const val ITEM_CTA = 2
    }
}
