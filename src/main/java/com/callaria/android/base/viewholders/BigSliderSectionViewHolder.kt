/*
 * Binds a horizontal slider section. The slider view's adapter, spacing and padding are set up
 * once per holder, and each bind sets the title, the optional header button and the items, then
 * reports the section to the listener.
 */
package com.callaria.android.base.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callaria.android.home.BigSliderAdapter
import app.binding2.HomeSliderBinding
import de.draveria.shared.setDebouncedClickListener
import decoration.SpacingItemDecoration
import app.slider.events.HomeListener
import app.nav.DimenRes
import app.catalog.BigSliderSection

class BigSliderSectionViewHolder(
    val binding: HomeSliderBinding,
    val rowInterface: HomeListener?
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Although rowInterface is nullable, init reads this adapter right away, so the lazy block
     * runs during construction and a null listener fails there with a NullPointerException.
     */
    private val adapter: BigSliderAdapter by lazy {
        BigSliderAdapter(
            context = binding.root.context, rowInterface = rowInterface!!
        )
    }

    init {
        binding.slider.setAdapter(adapter)
        binding.slider.setItemDecoration(SpacingItemDecoration(binding.root.context))
        binding.slider.setHorizontalScrollbarVisible(false)

        // The padding dimension is truncated to whole pixels and applied to the left and right of
        // the content.
        binding.root.context.resources.getDimension(DimenRes.homeSliderPadding).toInt().let { padding ->
            binding.slider.setContentPadding(left = padding, right = padding)
        }
    }

    fun bind(section: BigSliderSection, position: Int) {
        with(binding) {
            slider.setTopDividerVisible(true)
            // A null or empty title hides the title view; an empty title is still passed to
            // setTitle but stays hidden.
            slider.setTitleTextViewVisibility(if (section.title.isNullOrEmpty()) View.GONE else View.VISIBLE)
            section.title?.let { slider.setTitle(title = it) }

            // Without a sectionButton, the button is hidden and the click listener is cleared.
            section.sectionButton?.let {
                slider.setButtonTextViewVisibility(View.VISIBLE)
                slider.setButtonTitle(buttonTitle = it.title)
                // The click listener sits on the whole slider view and reports both a click with
                // the button's link and a view of the section.
                slider.setDebouncedClickListener { _ ->
                    rowInterface?.onSliderClicked(deeplink = it.link, promotionName = section.promotionName)
                    rowInterface?.onSliderViewed(section.promotionName)
                }
            }
            if (section.sectionButton == null) {
                slider.setButtonTextViewVisibility(View.GONE)
                slider.setOnClickListener(null)
            }

            // The items, the call-to-action item and the promotion name are handed to the adapter
            // together on every bind.
            adapter.submitItems(
                section.slider,
                section.sliderCtaItem,
                section.promotionName
            )
            rowInterface?.onSectionBound(
                promotionName = section.promotionName,
                position = position
            )
            rowInterface?.onSectionShown(section.promotionName)
        }
    }
}
