/*
 * Binds a content-infusion item into a root layout with an image view and an included text panel,
 * following the same steps as InfusionViewHolder. The root's orientation and minimum height come
 * from the vertical flag and the base class. The background is the item's color or a fresh copy of
 * the inflated one. The included panel switches between its testimonial and standard children, and
 * the matching base-class text setup fills the shown child. This uses the headline-limited item
 * and the element width for this column. The image view is hidden without an image and styled as
 * circular or cropped when one is loaded.
 */
package app.grid.items

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.campaign2.DimenRes
import app.extensions.parseColorOrDefault
import app.ui.binding.ImageIncludeBinding
import de.draveria.android.loadImage
import de.draveria.android.loadImageSimple
import de.draveria.android.presentation.adapters.viewholders.ContentViewHolder
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridContent
import ui.listing.GridItemListener2

class TestimonialViewHolder(
    private val binding: ImageIncludeBinding,
    gridItemInterface: GridItemListener2,
    columns: Int
) : ContentViewHolder(binding.root, gridItemInterface, columns) {

    /**
     * Read once when the holder is built, so restoring the background in bind creates a separate
     * drawable instead of reusing one instance across items.
     */
    private val defaultBackground = binding.root.background?.constantState

    override fun bind(content: GridContent, vertical: Boolean, contentWidth: Int, columnIndex: Int) {
        binding.root.orientation = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        setMinimumItemHeight(binding.root, contentWidth, columnIndex)

        val contentInfusion = content.content as ContentInfusion
        // The testimonial flag picks both the displayed child here and the text setup below,
        // keeping the filled views inside the visible child.
        binding.includedLayout.root.displayedChild = if (contentInfusion.testimonial) 1 else 0

        // An unparseable value gives the default color. Without a color the default background
        // is restored.
        contentInfusion.backgroundColor?.let { color ->
            binding.root.setBackgroundColor(context.parseColorOrDefault(color))
        } ?: run { binding.root.background = defaultBackground?.newDrawable() }

        bindImage(contentInfusion)

        // For example, the same contentWidth gives different element widths for different
        // columnIndex values only as far as the base class computes them; the result is shared by
        // both text setups.
        val elementWidthPx = calculateElementWidthInPixels(contentWidth, columnIndex)
        // Only the text setups see the limited headline. Image and flags come from the original
        // item.
        val limited = contentInfusion.withLimitedHeadline()
        if (contentInfusion.testimonial) {
            setTestimonialTextLayout(
                contentInfusion = limited,
                includedQuoteView = binding.includedLayout.iconImage,
                includedHeadlineView = binding.includedLayout.secondText,
                includedNameView = binding.includedLayout.thirdText,
                includedTitleView = binding.includedLayout.fourthText,
                includedButtonView = binding.includedLayout.firstText,
                elementWidthInPixels = elementWidthPx
            )
        } else {
            setTextLayout(
                contentInfusion = limited,
                includedHeadlineView = binding.includedLayout.captionText,
                includedSpace = binding.includedLayout.divider,
                includedBodyView = binding.includedLayout.titleText,
                includedButtonView = binding.includedLayout.subtitleText,
                elementWidthInPixels = elementWidthPx
            )
        }
    }

    private fun bindImage(contentInfusion: ContentInfusion) {
        // A null image hides the view. An image whose url is null keeps the view visible without
        // loading anything into it.
        binding.imageView.visibility = if (contentInfusion.image == null) View.GONE else View.VISIBLE

        contentInfusion.image?.url?.let { imageUrl ->
            loadImage(imageUrl, contentInfusion.isImageCircular)
        }
    }

    /**
     * Both branches set padding and scale type so a recycled view takes the new item's style.
     * Circular gets resource padding and FIT_CENTER, while non-circular gets zero padding and
     * CENTER_CROP.
     */
    private fun loadImage(url: String, isCircular: Boolean) {
        if (isCircular) {
            binding.imageView.loadImageSimple(url, circular = true)
            val padding = context.resources.getDimensionPixelSize(DimenRes.circularImagePadding)
            binding.imageView.setPadding(padding, padding, padding, padding)
            binding.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            binding.imageView.adjustViewBounds = true
        } else {
            binding.imageView.loadImage(url)
            binding.imageView.setPadding(0, 0, 0, 0)
            binding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }
}
