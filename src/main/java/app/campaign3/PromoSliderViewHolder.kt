/*
 * Holds one horizontal promo slider row. The adapter and item spacing are set up once per holder
 * in init, and each bind swaps in a section's title and items. Callbacks from the items go to the
 * same listener that is told each time the row binds.
 */
package app.campaign3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HomeSliderBinding2
import de.draveria.android.campaign.cop.PromoSliderAdapter
import de.draveria.domain.entities.campaign.PromoSliderSection

class PromoSliderViewHolder(
    private val binding: HomeSliderBinding2,
    private val rowInterface: PromoSliderRowListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built once and kept for the holder's life, so rebinding only changes its items.
     */
    private val promoSliderAdapter: PromoSliderAdapter = PromoSliderAdapter(binding.root.context, rowInterface)

    init {
        binding.homeSlider.setAdapter(promoSliderAdapter)
        binding.homeSlider.setItemDecoration(SpacingItemDecoration(binding.root.context))
        binding.homeSlider.setHorizontalScrollbarVisible(false)
    }

    fun bind(section: PromoSliderSection) {
        binding.homeSlider.setTopDividerVisible(false)
        // An empty title hides the title view; a non-empty title shows it again, so a recycled row
        // never keeps the previous visibility.
        binding.homeSlider.setTitleTextViewVisibility(if (section.title.isEmpty()) View.GONE else View.VISIBLE)
        binding.homeSlider.setTitle(section.title)
        promoSliderAdapter.setItems(section.items)
        // Called after the items are set, on every bind, including rebinds of a recycled row.
        rowInterface.onRowBound()
    }
}
