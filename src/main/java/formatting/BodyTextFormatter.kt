package formatting

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * Formats a body text: each tag found in it is shown in the given colour, and the link text in it
 * becomes a link of that colour which calls onLinkClick.
 */
class BodyTextFormatter {

    fun format(
        originalText: String,
        tags: Array<String>,
        @ColorInt color: Int,
        linkText: String,
        onLinkClick: () -> Unit
    ): SpannedString {
        val text = SpannableStringBuilder(originalText)
        tags.forEach { tag ->
            val start = originalText.indexOf(tag)
            if (tag.isNotEmpty() && start >= 0) {
                text.setSpan(ForegroundColorSpan(color), start, start + tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        val linkStart = originalText.indexOf(linkText)
        if (linkText.isNotEmpty() && linkStart >= 0) {
            val link = object : ClickableSpan() {
                override fun onClick(widget: View) = onLinkClick()

                override fun updateDrawState(paint: TextPaint) {
                    super.updateDrawState(paint)
                    paint.color = color
                }
            }
            text.setSpan(link, linkStart, linkStart + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return SpannedString(text)
    }
}
