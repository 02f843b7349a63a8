// Stand-in for Markwon (io.noties.markwon:core, its Markwon class), which no registry here serves and
// which the app's code names markdown.MarkdownRenderer: only builder(context).build() and
// toMarkdown(text). Strong emphasis (**text**, __text__) becomes bold and emphasis (*text*, _text_)
// italic; inline HTML tags are dropped with their text kept, as Markwon's core does without its
// HTML plugin. Other Markdown is left as written.
package markdown

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

class MarkdownRenderer private constructor() {

    fun toMarkdown(input: String): Spanned {
        val out = SpannableStringBuilder()
        val text = input.replace(HTML_TAG, "")
        var at = 0
        for (match in EMPHASIS.findAll(text)) {
            out.append(text, at, match.range.first)
            val strong = match.groups[1] ?: match.groups[2]
            val content = strong?.value ?: (match.groups[3] ?: match.groups[4])!!.value
            val start = out.length
            out.append(content)
            val style = if (strong != null) Typeface.BOLD else Typeface.ITALIC
            out.setSpan(StyleSpan(style), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            at = match.range.last + 1
        }
        out.append(text, at, text.length)
        return out
    }

    class Builder internal constructor() {
        fun build() = MarkdownRenderer()
    }

    companion object {
        private val HTML_TAG = Regex("</?[A-Za-z][^>]*>")
        private val EMPHASIS = Regex("""\*\*(.+?)\*\*|__(.+?)__|\*(.+?)\*|_(.+?)_""")

        @JvmStatic
        fun builder(context: Context) = Builder()
    }
}
