/*
 * Binds a text infusion as either a testimonial or a plain text block inside a root with two
 * children. It applies a minimum height, picks the child and sets or restores the background. It
 * then fills views through the inherited layout helpers, passing the element width computed from
 * the content width and column index.
 */
package app.grid.items

import app.extensions.parseColorOrDefault
import app.ui.binding.ContentFrameBinding
import ui.listing.GridItemListener2
import de.draveria.android.presentation.adapters.viewholders.ContentViewHolder
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridContent

class InfusionTextViewHolder(
    private val binding: ContentFrameBinding,
    gridItemInterface: GridItemListener2,
    columns: Int
) : ContentViewHolder(binding.root, gridItemInterface, columns) {
    /**
     * Captured once at construction, before any color is applied, so later binds can restore the
     * layout's original background after setBackgroundColor has replaced it.
     */
    private val defaultBackground = binding.contentBinding.root.background?.constantState

    override fun bind(
        content: GridContent,
        vertical: Boolean,
        contentWidth: Int,
        columnIndex: Int
    ) {
        setMinimumItemHeight(binding.contentBinding.root, contentWidth, columnIndex)

        val infusion = content.content as ContentInfusion
        // Child 1 is shown for testimonials and child 0 otherwise, matching the testimonial check
        // that chooses the layout call below.
        binding.contentBinding.root.displayedChild = if (infusion.testimonial) 1 else 0

        // The background is set when a color is given, otherwise the layout's own background is restored.
        val color = infusion.backgroundColor
        if (color != null) {
            binding.contentBinding.root.setBackgroundColor(context.parseColorOrDefault(color))
        } else {
            // newDrawable gives each bind its own drawable built from the cached state; if the
            // layout had no background, this sets null.
            binding.contentBinding.root.background = defaultBackground?.newDrawable()
        }

        val width = calculateElementWidthInPixels(contentWidth, columnIndex)

        if (infusion.testimonial) {
            setTestimonialTextLayout(
                infusion.withLimitedHeadline(),
                includedQuoteView = binding.contentBinding.iconImage,
                includedHeadlineView = binding.contentBinding.secondText,
                includedNameView = binding.contentBinding.thirdText,
                includedTitleView = binding.contentBinding.fourthText,
                includedButtonView = binding.contentBinding.firstText,
                elementWidthInPixels = width
            )
        } else {
            setTextLayout(
                infusion.withLimitedHeadline(),
                includedHeadlineView = binding.contentBinding.captionText,
                includedSpace = binding.contentBinding.divider,
                includedBodyView = binding.contentBinding.titleText,
                includedButtonView = binding.contentBinding.subtitleText,
                elementWidthInPixels = width
            )
        }
    }
}
