/*
 * Shows one content-infusion tile in a product list with an image, an optional pre-title, a title
 * and an underlined call-to-action text, and emits the tile's deeplink on a shared subject when
 * tapped.
 */
package com.callaria.android.product.plp

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.catalog.PlpSliderItem
import com.callaria.android.base.loadImage
import app.binding2.ImageTextItemBinding
import de.draveria.shared.setDebouncedClickListener
import io.reactivex.rxjava3.subjects.PublishSubject

class ContentInfusionItemViewHolder(
    private val binding: ImageTextItemBinding,
    private val publishSubjectDeeplink: PublishSubject<String>
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var plpSliderItem: PlpSliderItem

    init {
        // The listener is registered once per holder and reads the field at click time, so after
        // recycling it uses the item bound last. Null or empty deeplinks emit nothing.
        binding.root2.setDebouncedClickListener {
            val deeplinkUrl = plpSliderItem.deeplink
            if (!deeplinkUrl.isNullOrEmpty()) {
                publishSubjectDeeplink.onNext(deeplinkUrl)
            }
        }
    }

    fun bind(plpSliderItem: PlpSliderItem) {
        this.plpSliderItem = plpSliderItem
        binding.icon.loadImage(plpSliderItem.image.path)
        binding.subtitle.visibility =
            if (plpSliderItem.preTitle.isEmpty()) View.GONE else View.VISIBLE
        binding.subtitle.text = plpSliderItem.preTitle
        binding.caption.text = plpSliderItem.title
        // The flag is combined with or, so repeated binds leave it set exactly once.
        binding.title.paintFlags = binding.title.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.title.text = plpSliderItem.ctaText
    }
}
