/*
 * Shows a slideshow block: a horizontal slider fed by SlideShowAdapter, an optional headline and
 * subheader with colors parsed from the content, and a body limited to a resource-defined line
 * count. The slider is configured once in init. bind updates the texts and images, then schedules
 * the body cut in a posted task. When the body needs more lines than allowed, it is cut to fit,
 * and priceText becomes a read-more link that passes the full text to showMessage.
 */
package de.draveria.android.presentation.adapters.viewholders

import android.widget.TextView
import androidx.core.view.isVisible
import app.ui.binding.HomeSliderBinding
import decoration.SpacingItemDecoration
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridContent
import app.extensions.parseColorOrDefault
import ui.listing.GridItemListener2
import res.IntegerRes
import app.slideshow.SlideShowAdapter
import de.draveria.shared.applyPadding
import app.core.mvi.hasNonEmptyString

class CiSlideshowViewHolder(
    private val binding: HomeSliderBinding,
    gridItemInterface: GridItemListener2,
) : ContentViewHolder(binding.root, gridItemInterface) {

    /**
     * One adapter per holder, created once and refilled by each bind with the slideshow images.
     */
    private val adapter = SlideShowAdapter(binding.root.context)

    init {
        binding.sliderView.apply {
            setAdapter(this@CiSlideshowViewHolder.adapter)
            setItemDecoration(SpacingItemDecoration(this.binding.root.context))
            setTopDividerVisible(false)
            applyPadding(bottom = 0)
            setHorizontalScrollbarVisible(false)
            // The slider's one-shot idle callback is forwarded to onRetry, and its end-reached
            // callback to onBack.
            addOneShotIdleListener { gridItemInterface.onRetry() }
            setOnEndReachedListener { gridItemInterface.onBack() }
        }
    }

    private fun scheduleBodyUpdate(contentInfusion: ContentInfusion, maxLines: Int) {
        binding.titleText.post {
            binding.titleText.apply {
                // Only a null body hides the view; a non-null body with empty text stays visible.
                isVisible = contentInfusion.body != null
                this.maxLines = maxLines
                contentInfusion.body?.let {
                    text = it.text
                    it.textColor?.let { textColor ->
                        setTextColor(this@CiSlideshowViewHolder.context.parseColorOrDefault(textColor))
                    }
                    // Int.MAX_VALUE means no limit and so no cut. A cut also needs non-empty text
                    // and a layout with more lines than allowed.
                    if (maxLines != Int.MAX_VALUE &&
                        it.text.hasNonEmptyString() && layout?.lineCount?.let { lineCount -> lineCount > maxLines } == true
                    ) {
                        val lineIndex = maxLines - 1
                        if (lineIndex >= 0) {
                            // Example: maxLines 3 reads the end of line index 2. If that is 120,
                            // the text becomes 117 characters plus three dots.
                            val lineEndIndex = layout.getLineEnd(lineIndex)
                            // An end at or below three would leave nothing before the dots, so the
                            // full text is kept and no read-more link is set up.
                            if (lineEndIndex <= 3) {
                                text = it.text.orEmpty()
                            } else {
                                setupReadMore(contentInfusion, binding.priceText)
                                text = it.text?.substring(startIndex = 0, endIndex = lineEndIndex - 3)
                                    .orEmpty() + "..."
                            }
                        }
                    }
                }
            }
        }
    }

    override fun bind(content: GridContent, vertical: Boolean, contentWidth: Int, columnIndex: Int) {
        val contentInfusion = content.content as ContentInfusion
        val headline = contentInfusion.headline
        if (headline != null) {
            // Blank headline text hides the view, but the text is still assigned.
            binding.descriptionText.isVisible = !headline.text.isNullOrBlank()
            binding.descriptionText.text = contentInfusion.headline?.text
            headline.textColor?.let {
                binding.descriptionText.setTextColor(context.parseColorOrDefault(it))
            }
        } else {
            binding.descriptionText.isVisible = false
        }

        adapter.updateItems(contentInfusion.slideshowImages)

        val subheader = contentInfusion.subheader
        if (subheader != null) {
            binding.footerText.isVisible = !subheader.text.isNullOrBlank()
            binding.footerText.text = subheader.text
            subheader.textColor?.let {
                binding.footerText.setTextColor(context.parseColorOrDefault(it))
            }
        } else {
            binding.footerText.isVisible = false
        }

        val maxLines = binding.root.context.resources.getInteger(IntegerRes.slideshowBodyMaxLines)
        scheduleBodyUpdate(contentInfusion, maxLines)
        // Notifies the listener on every bind, before the posted body update has run.
        gridItemInterface.onSlideshowDisplayed()
    }

    override fun setupReadMore(contentInfusion: ContentInfusion, ciReadMoreTextView: TextView) {
        super.setupReadMore(contentInfusion, ciReadMoreTextView)
        // Replaces any click listener the base call set. The header falls back from headline to
        // subheader.
        ciReadMoreTextView.setOnClickListener {
            val header = contentInfusion.headline?.text ?: contentInfusion.subheader?.text
            gridItemInterface.showMessage(header, contentInfusion.body?.text)
        }
    }
}
