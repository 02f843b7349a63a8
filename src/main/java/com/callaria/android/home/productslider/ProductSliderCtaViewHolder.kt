/*
 * Renders the call-to-action card that ends a product slider: the item's title as subtitle and its
 * CTA text fully underlined as title. The click listener created in init reads the item, slider
 * type and promotion name stored by bind, so the card must be bound before it is tapped. A tap
 * reports the button click with the deeplink, then a slider scroll event.
 */
package com.callaria.android.home.productslider

import promotion.PdpSliderType
import app.catalog.SliderCtaItem
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.UnderlineSpan
import androidx.recyclerview.widget.RecyclerView
import de.draveria.shared.setDebouncedClickListener
import app.slider.events.PdpSliderListener
import app.binding2.TitleContentSubtitleBinding

class ProductSliderCtaViewHolder(
    private val binding: TitleContentSubtitleBinding,
    private val homepageRowInterface: PdpSliderListener?,
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var sliderCtaItem: SliderCtaItem
    private var promotionName: String? = null
    private lateinit var pdpSliderType: PdpSliderType

    init {
        binding.contentLayout.setDebouncedClickListener {
            homepageRowInterface?.onButtonClicked(
                sliderCtaItem.deeplink,
                pdpSliderType,
                promotionName,
            )
            homepageRowInterface?.onSliderScrolled(promotionName)
        }
    }

    fun bind(
        sliderCtaItem: SliderCtaItem,
        promotionName: String?,
        sliderType: PdpSliderType = PdpSliderType.Default,
    ) {
        this.sliderCtaItem = sliderCtaItem
        this.pdpSliderType = sliderType
        // A null name keeps the one from an earlier bind of this recycled holder.
        if (promotionName != null) this.promotionName = promotionName
        binding.subtitleText.text = sliderCtaItem.title
        binding.titleText.text = SpannableStringBuilder().apply {
            val underlinedText = sliderCtaItem.ctaText
            val url = UnderlineSpan()
            val start = this.length
            this.append(underlinedText)
            // The builder is new, so start is 0 and the underline spans the whole CTA text.
            this.setSpan(url, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let {
            SpannedString(it)
        }
        // Fires on every bind, with the argument as passed, even when it is null.
        homepageRowInterface?.onSliderCtaShown(promotionName)
    }
}
