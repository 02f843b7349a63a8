/*
 * Binds a ContentInfusion into a row holding an image and a text panel. bind sets the orientation
 * and grid sizing, picks the testimonial or plain-text child of the panel, sets or restores the
 * background and loads the image. It then fills the chosen child through bindTestimonial or
 * bindTextOnly, using a width from computeTextMaxWidth. The default background is captured once,
 * when the holder is built, so every later bind can restore it.
 */
package de.draveria.android.presentation.adapters.viewholders

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import de.draveria.android.R
import de.draveria.android.Utils
import de.draveria.android.campaign.GridItemInterface
import de.draveria.android.databinding.ItemCiImageAndTextBinding
import de.draveria.android.loadImageSimple as setCircularImageUrl
import de.draveria.android.loadImage as setImageUrl
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridContent

class CiImageAndTextViewHolder(
    private val binding: ItemCiImageAndTextBinding,
    gridItemInterface: GridItemInterface,
    adapterPosition: Int
) : ContentViewHolder(binding.root, gridItemInterface, adapterPosition) {

    /**
     * A constant state lets each bind create a fresh copy of the inflated background after
     * setBackgroundColor has replaced it; with no initial background, the restore sets null.
     */
    private val defaultBackground = binding.root.background?.constantState

    override fun bind(
        content: GridContent,
        isLastItem: Boolean,
        containerWidth: Int,
        gridColumns: Int
    ) {
        binding.root.apply {
            // The last item stacks image and text vertically; every other item lays them side by
            // side.
            orientation = if (isLastItem) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL

            applyGridLayout(containerWidth, gridColumns)
        }

        val contentInfusion = content.content as ContentInfusion

        val textBinding = binding.textContainer
        // Child 1 of the panel is the testimonial layout, child 0 the plain text layout.
        textBinding.root.displayedChild = if (contentInfusion.testimonial) 1 else 0

        // Apply background color if present, else restore the default background
        contentInfusion.backgroundColor?.let {
            // A string that cannot be parsed gives the default color.
            binding.root.setBackgroundColor(Utils.parseColor(context, it))
        } ?: run { binding.root.background = defaultBackground?.newDrawable() }

        // Bind image
        bindImage(contentInfusion)

        // Computed once and passed to whichever branch runs.
        val textMaxWidth = computeTextMaxWidth(containerWidth, gridColumns)

        if (contentInfusion.testimonial) {
            bindTestimonial(
                contentInfusion = contentInfusion.withLimitedHeadline(),
                quoteSign = textBinding.quoteSign,
                headline = textBinding.testimonialHeadline,
                attribution = textBinding.testimonialName,
                title = textBinding.testimonialTitle,
                deeplinkButton = textBinding.testimonialDeeplinkButton,
                maxWidth = textMaxWidth
            )
        } else {
            bindTextOnly(
                contentInfusion = contentInfusion.withLimitedHeadline(),
                headline = textBinding.headline,
                divider = textBinding.divider,
                body = textBinding.body,
                deeplinkButton = textBinding.deeplinkButton,
                maxWidth = textMaxWidth
            )
        }
    }

    private fun bindImage(contentInfusion: ContentInfusion) {
        binding.image.isVisible = contentInfusion.image != null
        contentInfusion.image?.url?.let {
            loadImage(it, contentInfusion.isImageCircular)
        }
    }

    private fun loadImage(url: String, circular: Boolean) {
        if (circular) {
            binding.image.setCircularImageUrl(url, circular = true)
            val paddingPx = context.resources.getDimensionPixelSize(R.dimen.circular_image_padding)
            binding.image.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
            binding.image.scaleType = ImageView.ScaleType.FIT_CENTER
            binding.image.adjustViewBounds = true
        } else {
            binding.image.setImageUrl(url)
            // Padding and scale type are reset because a recycled holder may still carry the
            // circular settings.
            binding.image.setPadding(0, 0, 0, 0)
            binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }
}
