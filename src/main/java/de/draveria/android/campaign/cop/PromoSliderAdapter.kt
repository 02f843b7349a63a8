/*
 * Keeps its own copy of the slider items and passes each PromoSliderItemViewHolder the item, its
 * position, one shared itemHeight and the item count. setItems sets that height from the first
 * item, then replaces the list and redraws all rows, unless the new list equals the current one.
 */
package de.draveria.android.campaign.cop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextImageRowBinding
import de.draveria.domain.entities.campaign.PromoSliderItem
import de.draveria.shared.getFloatResource
import de.draveria.shared.screenWidth as getScreenWidth
import de.draveria.shared.replaceAll
import app.campaign2.DimenRes
import app.campaign3.PromoSliderRowListener

class PromoSliderAdapter(
    context: Context,
    private val rowInterface: PromoSliderRowListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays 0 until a non-empty list arrives, and the holder skips resizing while it is 0.
     */
    private var itemHeight: Int = 0
    /**
     * Computed on first use as screen width times the dimension factor: a screen of 1080 with a
     * factor of 0.8 gives 864.
     */
    private val itemWidth by lazy {
        (context.getScreenWidth() * context.resources.getFloatResource(
            DimenRes.promoSliderItemWidthFactor
        )).toInt()
    }
    private val items = ArrayList<PromoSliderItem>()

    private fun updateItemHeight(item: PromoSliderItem) {
        // A heightToWidthRatio of 0.5 at a width of 864 gives a height of 432, which every row
        // then uses.
        itemHeight = (item.image.heightToWidthRatio * this.itemWidth).toInt()
    }

    fun setItems(sliderItems: List<PromoSliderItem>) {
        val newItems = ArrayList<PromoSliderItem>().apply {
            addAll(sliderItems)
        }

        // ArrayList equality compares the items pairwise with equals, so an equal list causes no
        // redraw.
        if (newItems == this.items) {
            return
        }

        if (sliderItems.isNotEmpty()) {
            updateItemHeight(sliderItems.first())
        }

        items.replaceAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PromoSliderItemViewHolder).bind(
            this.items[position],
            position,
            itemHeight,
            itemCount
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TextImageRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PromoSliderItemViewHolder(binding, rowInterface)
    }
}
