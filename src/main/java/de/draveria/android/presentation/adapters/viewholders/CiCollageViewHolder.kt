/*
 * Binds a ContentInfusion grid item into the collage layout after the base class's bind. It sets
 * the image, the headline and body text with optional colors, and a link whose visibility depends
 * on whether the body text was cut off. The background is either a solid color or an outlined
 * shape. Anything other than a ContentInfusion in content.content makes the cast throw.
 */
package de.draveria.android.presentation.adapters.viewholders

import android.graphics.drawable.GradientDrawable
import de.draveria.android.R
import de.draveria.android.Utils
import de.draveria.android.campaign.GridItemInterface
import de.draveria.android.databinding.ItemCiCollageBinding
import de.draveria.android.loadImage as setImageUrl
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridContent

class CiCollageViewHolder(
    val binding: ItemCiCollageBinding,
    gridItemInterface: GridItemInterface
) : ContentViewHolder(binding.root, gridItemInterface) {

    override fun bind(
        content: GridContent,
        isLastItem: Boolean,
        containerWidth: Int,
        gridColumns: Int
    ) {
        super.bind(content, isLastItem, containerWidth, gridColumns)

        val contentInfusion = content.content as ContentInfusion
        val headline = contentInfusion.headline
        val body = contentInfusion.body
        val image = contentInfusion.image
        // Without a URL the old image is cleared, so a recycled holder does not keep the previous
        // item's picture.
        if (image?.url == null) binding.collageImage.setImageDrawable(null)
        image?.url?.let {
            binding.collageImage.setImageUrl(
                it
            )
        }
        binding.collageHeadline.apply {
            text = headline?.text ?: ""
            headline?.textColor?.let {
                val color = Utils.parseColor(this@CiCollageViewHolder.context, it)
                setTextColor(color)
            }
        }
        binding.collageBody.apply {
            text = body?.text ?: ""
            body?.textColor?.let {
                val color = Utils.parseColor(this@CiCollageViewHolder.context, it)
                setTextColor(color)
            }

            // Posted so the check runs once the TextView has a layout; if layout is still null,
            // the comparison with the body text is false and the text counts as truncated.
            post {
                val isTextTruncated = layout?.text?.toString()
                    .equals(body?.text ?: "", true).not()
                updateLinkVisibility(
                    contentInfusion = contentInfusion,
                    linkTextView = binding.collageLink,
                    isTextTruncated = isTextTruncated
                )
            }
        }
        if (contentInfusion.background == null) binding.collageBackground.background = null
        contentInfusion.background?.let { bg ->
            val bgColor = Utils.parseColor(context, bg.color)
            if (bg.outlined) {
                // The outline drawable gets a 2 px stroke in the parsed color; a drawable that is
                // not a GradientDrawable is set without a stroke.
                val shapeDrawable = context.getDrawable(
                    R.drawable.background_collage_outline
                )
                (shapeDrawable as? GradientDrawable)?.setStroke(2, bgColor)
                shapeDrawable?.let { binding.collageBackground.background = it }
            } else {
                binding.collageBackground.setBackgroundColor(bgColor)
            }
        }
    }
}
