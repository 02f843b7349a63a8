/*
 * Binds a content infusion into a grid cell that pairs an optional image with either a testimonial
 * or a plain text block. bind sets the layout orientation and spacing, casts the content to
 * ContentInfusion, picks which text layout the flipper shows, sets or restores the background,
 * then loads the image and fills the chosen text views. Each bind resets every view property it
 * touches (except adjustViewBounds), so a recycled holder never shows leftovers from the previous
 * item.
 */
package de.draveria.android.presentation.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import de.draveria.android.R
import de.draveria.android.Utils
import de.draveria.android.campaign.GridItemInterface
import de.draveria.android.databinding.ItemCiTextAndImageBinding
import de.draveria.android.loadImageSimple as loadCircularImage
import de.draveria.android.loadImage as loadImageDefault
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridContent

class CiTextAndImageViewHolder(private val binding: ItemCiTextAndImageBinding,
                               gridItemInterface: GridItemInterface,
                               position: Int) : ContentViewHolder(binding.root, gridItemInterface, position) {

    /**
     * Captured once from the inflated root, so later binds can restore a fresh copy of the
     * original background after an earlier item set a solid color.
     */
    private val defaultBackground = binding.root.background?.constantState

    /**
     * Circular images get inset padding and FIT_CENTER. Others get zero padding and CENTER_CROP,
     * which clears any padding left by a circular image in a recycled holder.
     */
    private fun loadImage(url: String, isImageCircular: Boolean) {
        if (isImageCircular) {
            binding.image.loadCircularImage(url, circular = true)
            val padding = context.resources.getDimensionPixelSize(R.dimen.circular_image_padding)
            binding.image.setPadding(padding, padding,
                padding, padding)
            binding.image.scaleType = ImageView.ScaleType.FIT_CENTER
            binding.image.adjustViewBounds = true
        } else {
            binding.image.loadImageDefault(url)
            binding.image.setPadding(0, 0, 0, 0)
            binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    private fun bindImage(infusion: ContentInfusion) {
        // With no image the view is hidden (GONE), so the text takes the whole cell.
        binding.image.visibility = if (infusion.image != null) View.VISIBLE else View.GONE
        infusion.image?.url?.let { url ->
            loadImage(url, infusion.isImageCircular)
        }
    }


    override fun bind(content: GridContent, isVertical: Boolean, position: Int, spanCount: Int) {
        // The same layout serves both arrangements; only the root LinearLayout's orientation
        // changes.
        binding.root.orientation = if (isVertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL

        applySpacing(binding.root, position, spanCount)

        // Throws ClassCastException unless the adapter routes only ContentInfusion content to this
        // holder.
        val infusion = (content.content as ContentInfusion)

        // Child 1 holds the testimonial views and child 0 the default text views, matching the
        // branch further down.
        binding.textContainer.root.displayedChild = if (infusion.testimonial) 1 else 0

        infusion.backgroundColor?.let {
            // A string that cannot be parsed gives the default color.
            binding.root.setBackgroundColor(Utils.parseColor(context, it))
        } ?: run { binding.root.background = defaultBackground?.newDrawable() }

        // Runs after the background is set, so image loading never depends on the color branch.
        bindImage(infusion)

        // Uses the same position and spanCount as applySpacing, so the text padding agrees with
        // the cell's outer spacing.
        val spacing: Int = computeSpacing(position, spanCount)

        if (infusion.testimonial) {
            bindTestimonial(infusion.withLimitedHeadline(),
                    binding.textContainer.quoteSign,
                    binding.textContainer.testimonialHeadline,
                    binding.textContainer.testimonialName,
                    binding.textContainer.testimonialTitle,
                    binding.textContainer.testimonialDeeplinkButton,
                    spacing)
        } else {
            bindDefaultText(infusion.withLimitedHeadline(),
                    binding.textContainer.headline,
                    binding.textContainer.divider,
                    binding.textContainer.body,
                    binding.textContainer.deeplinkButton,
                    spacing)
        }
    }
}
