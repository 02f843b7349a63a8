/*
 * Renders a message line into a TextView, optionally placed inside a format string, and colours it
 * from where the line's own text starts to the end.
 */
package ui.listing

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.extensions.parseColorOrDefault
import de.draveria.domain.entities.MessageLine

class MessageLineBinder {

    fun bindMessageLine(messageLineText: TextView, messageLine: MessageLine, messageLineFormat: String?) {
        val color = messageLineText.context.parseColorOrDefault(messageLine.styleColor)
        val unitText = messageLine.text
        // Without a format the raw text is used and must be non-null; with a format the text is
        // substituted through String.format.
        val sourceString = messageLineFormat?.let { String.format(it, unitText) } ?: unitText!!
        val spannableString = SpannableString(sourceString)
        val foregroundColorSpan = ForegroundColorSpan(color)

        // Example: format "Only %s left" with text "3" colours "3 left", because the span runs
        // from the first match to the end of the string.
        val index = sourceString.indexOf(unitText!!)
        spannableString.setSpan(foregroundColorSpan, index, sourceString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        messageLineText.text = spannableString
    }
}
