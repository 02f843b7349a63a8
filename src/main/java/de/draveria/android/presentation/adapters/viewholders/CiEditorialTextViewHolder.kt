/*
 * Shows an editorial content block, with the headline in descriptionText, the body in titleText,
 * and priceText as a tappable link or show-more prompt. bind works out whether the body is too
 * long and whether a deeplink label exists, and stores both flags. setupEditorialDeeplink reads
 * those flags afterwards, so it must run after they are assigned. A long body is cut after layout
 * in a posted task, first to a fixed length and then back to the end of the last nearly full line.
 */
package de.draveria.android.presentation.adapters.viewholders

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.view.isVisible
import app.ui.binding.TextPanelBinding
import de.draveria.android.clickableColoredText
import de.draveria.android.hasLongBody
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridContent
import ui.listing.GridItemListener2
import app.campaign2.ColorRes
import app.campaign2.StringRes

class CiEditorialTextViewHolder(
    private val binding: TextPanelBinding,
    gridItemInterface: GridItemListener2,
    private val isTablet: Boolean
) :
    ContentViewHolder(binding.root, gridItemInterface) {

    /**
     * Set by each bind from hasLongBody. It selects the posted truncation path and makes priceText
     * show a show-more prompt.
     */
    private var textTruncated: Boolean = false
    /**
     * True only when the deeplink has non-blank text, so a deeplink object with a blank label
     * counts as absent for visibility and label choice.
     */
    private var deeplinkPresent: Boolean = false
    /**
     * Content most recently bound. The posted body update compares identity against it, so a task
     * queued before the holder was rebound does nothing.
     */
    private var boundContent: ContentInfusion? = null

    override fun bind(
        content: GridContent,
        vertical: Boolean,
        contentWidth: Int,
        columnIndex: Int
    ) {
        val gridContent = content.content as ContentInfusion
        boundContent = gridContent
        textTruncated = gridContent.hasLongBody(isTablet)
        deeplinkPresent = !gridContent.deeplink?.text.isNullOrBlank()

        val hasHeadline = !gridContent.headline?.text.isNullOrBlank()
        binding.descriptionText.isVisible = hasHeadline
        binding.descriptionText.text = gridContent.headline?.text

        val hasBody = !gridContent.body?.text.isNullOrBlank()
        binding.titleText.isVisible = hasBody

        if (textTruncated) {
            scheduleBodyUpdate(gridContent)
        } else {
            binding.titleText.text = gridContent.body?.text
        }

        setupEditorialDeeplink(gridContent)
    }

    /**
     * Returns the character count of the longest laid-out line. It needs a non-null layout, which
     * the only caller checks first.
     */
    private fun TextView.measureLongestLine(): Int {
        val textLayout = this.layout
        var maxLength = 0
        for (i in (textLayout.lineCount - 1) downTo 0) {
            val lineLength = textLayout.getLineEnd(i) - textLayout.getLineStart(i)
            if (lineLength > maxLength) maxLength = lineLength
        }
        return maxLength
    }

    // End of the last line that is at least 90% as long as the longest line.
    private fun TextView.findFullLineEnd(): Int? {
        val longestLen = measureLongestLine()
        // With no lines, or only empty lines, this returns null and the rough cut stays in place.
        if (longestLen <= 0) return null

        val textLayout = this.layout
        // Example: a longest line of 40 chars gives a threshold of 36. With line lengths 40, 38
        // and 12, the backward scan skips the 12-char last line and returns the end of the 38-char
        // line.
        val threshold = (longestLen * 0.9).toInt()

        for (i in (textLayout.lineCount - 1) downTo 0) {
            val lineStart = textLayout.getLineStart(i)
            val lineEnd = textLayout.getLineEnd(i)
            val lineLength = lineEnd - lineStart

            if (lineLength >= threshold && lineLength <= longestLen) {
                return lineEnd
            }
        }

        return null
    }

    private fun truncateText(end: Int, text: String): String {
        // Keeps end minus three characters and appends three dots, so the result is end characters
        // long when the text is long enough; 680 keeps 677 characters.
        return text.take(end - 3) + "..."
    }

    private fun scheduleBodyUpdate(contentInfusion: ContentInfusion) {
        // Posting defers the work until after the view has been laid out, when layout information
        // can exist.
        binding.titleText.post {
            if (boundContent !== contentInfusion) return@post
            val view = binding.titleText
            val body = contentInfusion.body?.text.orEmpty()

            // Rough cut first, then trimmed again to a full line once the layout exists
            view.text = truncateText(680, body)

            if (view.layout != null) {
                val end = view.findFullLineEnd()
                if (end != null) {
                    // The rough cut starts with the same characters as the body, so the line end
                    // found in it is reused as a cut point on the full body.
                    view.text = truncateText(end, contentInfusion.body?.text.orEmpty())
                }
            }
        }
    }

    private fun setupEditorialDeeplink(contentInfusion: ContentInfusion) {
        // Shown for a non-blank deeplink label or a truncated body; otherwise hidden, even when a
        // deeplink object exists.
        binding.priceText.isVisible = deeplinkPresent || textTruncated
        val deeplink = contentInfusion.deeplink
        if (deeplink != null || textTruncated) {
            val primaryColor = ColorRes.primary
            // Lets taps reach the clickable span that is set as the text.
            binding.priceText.movementMethod = LinkMovementMethod.getInstance()
            // A truncated body without a deeplink label always reads show more; otherwise the
            // label wins, with show more as the fallback for a null deeplink.
            val text = if (!deeplinkPresent && textTruncated) {
                context.getString(StringRes.showMore)
            } else {
                deeplink?.text ?: context.getString(StringRes.showMore)
            }
            binding.priceText.text = context.clickableColoredText(text, primaryColor) {
                // A truncated body with a blank-label deeplink, or no deeplink at all, opens the
                // dialog with headline, body and deeplink instead of the URL.
                if (deeplink != null && (deeplinkPresent || !textTruncated)) {
                    gridItemInterface.openUrl(deeplink.value)
                } else {
                    gridItemInterface.showDeeplinkDialog(
                        contentInfusion.headline?.text,
                        contentInfusion.body?.text,
                        contentInfusion.deeplink
                    )
                }
            }
        }
    }
}
