/*
 * Feeds a slider of recently viewed products: at most ten product cells, then one CTA cell when
 * there are more products. Every cell gets the same size, computed once from the screen width, so
 * the CTA lines up with the products. submitProducts builds the item list, and ListAdapter diffs
 * it off the main thread against DIFF_CALLBACK. getItemViewType decides by position alone, so the
 * list shape built in submitProducts and the cell types have to stay in step.
 */
package app.ui.recentlyviewed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.campaign2.StringRes
import app.home3.CellHeightCalculator
import app.ui.binding.ConstraintGuidelineBinding
import app.ui.binding.LabelPairBinding
import de.draveria.android.recentlyviewed.RvpSliderCtaItem
import de.draveria.android.recentlyviewed.RvpSliderProductItemViewHolder
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.shared.screenWidth as getScreenWidth
import de.draveria.shared.isTablet

class RvpSliderAdapter(
    context: Context,
    private val rowInterface: SliderCallback,
    widthRatio: Float = if (context.isTablet()) WIDTH_RATIO_TABLET else WIDTH_RATIO_REST,
    private val isEnrichedOmnibusClubEnabled: Boolean,
) : ListAdapter<SliderItem, SliderViewHolder>(DIFF_CALLBACK) {

    /**
     * Computed once at construction; e.g. a 1080 px screen at ratio 0.5 gives 540 px wide cells,
     * and CellHeightCalculator derives the height from that width.
     */
    private val itemWidth = (context.getScreenWidth() * widthRatio).toInt()
    private val itemHeight = CellHeightCalculator.calculateCellHeight(context, itemWidth)

    /**
     * Only product holders are bound; the CTA text is set when it is created. Because of the ?.
     * call, the cast to ProductSliderItem is evaluated only for product holders.
     */
    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        (holder as? RvpSliderProductItemViewHolder)?.bind(
            (getItem(position) as ProductSliderItem).product,
            isEnrichedOmnibusClubEnabled,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        return if (viewType == TYPE_ITEM) {
            val binding =
                ConstraintGuidelineBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            // Layout params are overwritten after inflation so every cell takes the precomputed
            // size, whatever the layout file declares.
            binding.root.layoutParams.width = itemWidth
            binding.root.layoutParams.height = itemHeight
            RvpSliderProductItemViewHolder(binding, rowInterface)
        } else {
            // CTA
            val binding =
                LabelPairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.root.layoutParams.width = itemWidth
            binding.root.layoutParams.height = itemHeight
            // The CTA text is built once per holder, so onBindViewHolder has nothing to set for
            // it.
            binding.titleText.text = SpannedString(
                SpannableStringBuilder().apply {
                    val spanFlags = Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    // The local length captures the builder's length before appending (zero on a
                    // fresh builder), while this.length reads it after, so the underline spans
                    // exactly the appended CTA text.
                    val length = length
                    append(parent.resources.getString(StringRes.rvpSliderCtaText))
                    setSpan(UnderlineSpan(), length, this.length, spanFlags)
                },
            )
            RvpSliderCtaItem(binding, rowInterface)
        }
    }

    /**
     * Positions 0 to 9 are products and anything from 10 on is the CTA; submitProducts puts at
     * most one item there.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < FIRST_CTA_POSITION) {
            TYPE_ITEM
        } else {
            TYPE_CTA
        }
    }

    fun submitProducts(newProducts: List<RecentlyViewedProduct>) {
        // take(10) caps the products; e.g. 12 products give 10 product items plus the footer, 11
        // entries in all, while exactly 10 give no footer.
        val resultList = newProducts.map(::ProductSliderItem).take(FIRST_CTA_POSITION).toMutableList<SliderItem>()
        if (newProducts.size > FIRST_CTA_POSITION) {
            resultList.add(SliderFooterItem)
        }
        submitList(resultList)
    }

    private companion object {
        const val WIDTH_RATIO_REST = 0.5f
        const val WIDTH_RATIO_TABLET = 0.2f

        const val FIRST_CTA_POSITION = 10
        const val TYPE_ITEM = 1
        const val TYPE_CTA = 2

        /**
         * Items count as the same when they share class and id, so a product and the footer never
         * match; content changes are detected with equals.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SliderItem>() {
            override fun areContentsTheSame(oldItem: SliderItem, newItem: SliderItem): Boolean = oldItem == newItem

            override fun areItemsTheSame(oldItem: SliderItem, newItem: SliderItem): Boolean =
                oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id
        }
    }
}
