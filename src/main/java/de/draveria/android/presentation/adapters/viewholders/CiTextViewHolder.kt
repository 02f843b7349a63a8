/*
 * Binds a text-only content infusion, shown either as a testimonial or as headline, divider and
 * body. Each bind applies the grid spacing, switches the flipper child, sets or restores the
 * background, and fills the visible text views. There is no image and no orientation handling.
 */
package de.draveria.android.presentation.adapters.viewholders

import de.draveria.android.Utils
import de.draveria.android.campaign.GridItemInterface
import de.draveria.android.databinding.ItemCiTextBinding
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridContent

class CiTextViewHolder(private val binding: ItemCiTextBinding,
                       gridItemInterface: GridItemInterface,
                       position: Int) : ContentViewHolder(binding.root, gridItemInterface, position) {

    /**
     * Taken from the inner layout's initial background so each bind can hand out a new drawable
     * for items without a color.
     */
    private val defaultBackground = binding.ciTextOnlyLayout.root.background?.constantState

    override fun bind(content: GridContent, isVertical: Boolean, position: Int, spanCount: Int) {
        // Every view bound here lives inside this included layout; the outer root is only passed
        // to the base class.
        val textBinding = binding.ciTextOnlyLayout

        applySpacing(textBinding.root, position, spanCount)

        val infusion = (content.content as ContentInfusion)

        // Index 1 shows the testimonial children and index 0 the default text children.
        textBinding.root.displayedChild = if (infusion.testimonial) 1 else 0

        // A null backgroundColor restores the default background.
        infusion.backgroundColor?.let {
            binding.ciTextOnlyLayout.root.setBackgroundColor(Utils.parseColor(context, it))
        } ?: run { binding.ciTextOnlyLayout.root.background = defaultBackground?.newDrawable() }

        // Derived from the same position and spanCount as applySpacing above.
        val spacing: Int = computeSpacing(position, spanCount)

        if (infusion.testimonial) {
            bindTestimonial(infusion.withLimitedHeadline(),
                    textBinding.quoteSign,
                    textBinding.testimonialHeadline,
                    textBinding.testimonialName,
                    textBinding.testimonialTitle,
                    textBinding.testimonialDeeplinkButton,
                    spacing)
        } else {
            bindDefaultText(infusion.withLimitedHeadline(),
                    textBinding.headline,
                    textBinding.divider,
                    textBinding.body,
                    textBinding.deeplinkButton,
                    spacing)
        }
    }
}
