/*
 * Shows a promo slider section in a RecyclerView row. The adapter is made once per holder and
 * attached to the slider view while the holder is built. Item decoration and the hidden horizontal
 * scrollbar are set up at the same time. bind then only changes the title and items, and
 * afterwards tells the row listener that the row is bound.
 */
package de.draveria.android.campaign.cop

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.campaign3.PromoSliderRowListener
import de.draveria.android.databinding.ItemCopPromoSliderBinding
import de.draveria.domain.entities.campaign.PromoSliderSection

class PromoSliderViewHolder(
    private val binding: ItemCopPromoSliderBinding,
    private val rowInterface: PromoSliderRowListener
) : RecyclerView.ViewHolder(binding.root) {

    private val sliderAdapter: PromoSliderAdapter =
        PromoSliderAdapter(binding.root.context, rowInterface).apply {
            binding.homeSliderView.setAdapter(this)
        }

    init {
        with(binding.homeSliderView) {
            setItemDecoration(CopPromoSliderItemDecoration(binding.root.context))
            setHorizontalScrollbarVisible(false)
        }
    }

    fun bind(section: PromoSliderSection) {
        with(binding) {
            homeSliderView.setTopDividerVisible(false)
            // Visibility is set on both branches, so a recycled holder that showed a title earlier
            // still hides it for a section with an empty title.
            homeSliderView.setTitleTextViewVisibility(if (section.title.isEmpty()) View.GONE else View.VISIBLE)
            homeSliderView.setTitle(section.title)
            sliderAdapter.setItems(section.items)
        }
        // Called after the items are handed to the adapter, so the listener is notified only once
        // the row content is set.
        rowInterface.onRowBound()
    }
}
