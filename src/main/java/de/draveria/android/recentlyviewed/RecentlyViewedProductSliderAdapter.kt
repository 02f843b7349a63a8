/*
 * Feeds a RecyclerView slider with at most ten recently viewed products, followed by one "view
 * all" call-to-action cell when more products were supplied. Cell width and height are fixed once
 * per adapter from the screen width and the width factor, and every created holder gets those
 * sizes. setProducts trims the list and decides whether the CTA exists. getItemCount and
 * getItemViewType then derive the layout from the stored list and that flag, and both holder types
 * get the same rowInterface.
 */
package de.draveria.android.recentlyviewed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.draveria.android.R
import de.draveria.android.databinding.ItemRvpSliderCtaBinding
import de.draveria.android.databinding.ItemRvpSliderProductBinding
import de.draveria.android.presentation.adapters.ProductCellCalculator
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.shared.isTablet
import de.draveria.shared.replaceAll as replaceItems
import de.draveria.shared.screenWidth
import de.draveria.shared.domain.base.toInt

internal class RecentlyViewedProductSliderAdapter(
    context: Context,
    private val rowInterface: RvpSliderRowInterface,
    widthFactor: Float = if (context.isTablet()) 0.2F else 0.5F
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Phone example: a 1080 px wide screen with factor 0.5 gives 540 px cells. A tablet uses 0.2,
     * so five cells fill one screen width before margins.
     */
    private val itemWidth: Int = (context.screenWidth() * widthFactor).toInt()
    private val itemHeight: Int = ProductCellCalculator.calculateCellHeight(context, itemWidth)

    private val products = arrayListOf<RecentlyViewedProduct>()

    private var hasCtaItem = false

    fun setProducts(newProducts: List<RecentlyViewedProduct>) {
        // Equality is checked element by element against the stored, already trimmed list, so an
        // identical list of up to ten items skips the refresh.
        if (newProducts == products) return
        products.replaceItems(newProducts.take(RECENTLY_VIEWED_NUM))
        hasCtaItem = false
        // Example: 12 products keep the first 10 and add the CTA as an eleventh cell, while
        // exactly 10 products show no CTA.
        if (newProducts.size > RECENTLY_VIEWED_NUM) {
            hasCtaItem = true
        }

        notifyDataSetChanged()
    }

    /**
     * The CTA flag adds its extra slot to the product count.
     */
    override fun getItemCount(): Int = products.size + hasCtaItem.toInt()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The CTA holder has nothing to bind, because its text is set once when it is created.
        if (holder is RvpSliderProductItemViewHolder) {
            holder.bind(products[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_PRODUCT -> {
                val binding =
                    ItemRvpSliderProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.root.layoutParams.width = itemWidth
                binding.root.layoutParams.height = itemHeight

                RvpSliderProductItemViewHolder(binding, rowInterface)
            }

            else -> {
                val binding = ItemRvpSliderCtaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.root.layoutParams.width = itemWidth
                binding.root.layoutParams.height = itemHeight

                val ctaText = SpannableStringBuilder()
                val span = UnderlineSpan()
                val spanStart = ctaText.length
                ctaText.append(parent.resources.getString(R.string.view_all))
                // The underline covers the whole label, because spanStart is read while the
                // builder is still empty.
                ctaText.setSpan(span, spanStart, ctaText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.cta.text = SpannedString(ctaText)

                RvpSliderCtaItem(binding, rowInterface)
            }
        }

    override fun getItemViewType(position: Int): Int =
        if (position < RECENTLY_VIEWED_NUM) VIEW_TYPE_PRODUCT else VIEW_TYPE_CTA

    private companion object {

        // Maximum number of products shown before the "view all" item
        private const val RECENTLY_VIEWED_NUM = 10
        private const val VIEW_TYPE_PRODUCT = 1
        private const val VIEW_TYPE_CTA = 2
    }
}
