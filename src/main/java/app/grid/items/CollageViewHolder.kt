/*
 * Binds a content-infusion grid item into an image-and-text card: an optional image, a headline
 * and a body with optional colors, a link footer set up after layout, and a frame background that
 * is filled, outlined or restored. The base class bind runs first. The item is then cast to
 * ContentInfusion, so any other content type throws ClassCastException.
 */
package app.grid.items

import android.graphics.drawable.GradientDrawable
import app.campaign2.DrawableRes
import app.extensions.parseColorOrDefault
import app.ui.binding.ImageTextBinding3
import de.draveria.android.loadImage
import de.draveria.android.presentation.adapters.viewholders.ContentViewHolder
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridContent
import ui.listing.GridItemListener2

class CollageViewHolder(
    private val binding: ImageTextBinding3,
    gridItemInterface: GridItemListener2
) : ContentViewHolder(binding.root, gridItemInterface) {

    /**
     * Captured once from the inflated frame so that each restore below gets its own drawable from
     * newDrawable() rather than a shared instance.
     */
    private val defaultBackground = binding.contentFrame.background?.constantState

    override fun bind(content: GridContent, vertical: Boolean, contentWidth: Int, columnIndex: Int) {
        super.bind(content, vertical, contentWidth, columnIndex)
        val contentInfusion = content.content as ContentInfusion

        val headlineText = contentInfusion.headline
        val bodyText = contentInfusion.body
        val image = contentInfusion.image
        // Without an image URL the recycled view drops the previous item's image.
        if (image?.url == null) binding.iconImage.setImageDrawable(null)
        if (image != null) {
            image.url?.let { url ->
                binding.iconImage.loadImage(url)
            }
        }
        // The headline goes to subtitleText and the body to titleText, and a missing text shows as
        // an empty string.
        binding.subtitleText.text = headlineText?.text.orEmpty()
        // parseColorOrDefault gives its default color for a string it cannot parse, and with no
        // color given no color is set.
        headlineText?.textColor?.let { textColor ->
            binding.subtitleText.setTextColor(context.parseColorOrDefault(textColor))
        }
        binding.titleText.text = bodyText?.text.orEmpty()
        bodyText?.textColor?.let { textColor ->
            binding.titleText.setTextColor(context.parseColorOrDefault(textColor))
        }

        // Once laid out, compare the shown text with the full body text to set up the link.
        binding.titleText.post {
            // With no layout yet the left side is null and never equals the body, so the flag is
            // true. For example, a body of "Big sale" laid out in full compares equal and gives
            // false.
            val isTitleShortText = !binding.titleText.layout?.text?.toString().equals(bodyText?.text.orEmpty(), ignoreCase = true)
            setLinkLayout(contentInfusion, binding.footerText, isTitleShortText)
        }

        val background = contentInfusion.background
        if (background != null) {
            val backgroundColor = context.parseColorOrDefault(background.color)
            if (background.outlined) {
                val backgroundDrawable = context.getDrawable(DrawableRes.outlinedBackground)
                (backgroundDrawable as? GradientDrawable)?.setStroke(2, backgroundColor)
                backgroundDrawable?.let {
                    binding.contentFrame.background = backgroundDrawable
                }
            } else {
                binding.contentFrame.setBackgroundColor(backgroundColor)
            }
        } else {
            // Restores a fresh copy of the inflated background, or sets no background if the
            // layout had none.
            binding.contentFrame.background = defaultBackground?.newDrawable()
        }
    }
}
