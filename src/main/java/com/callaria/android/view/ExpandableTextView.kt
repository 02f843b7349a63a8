/*
 * Shows a text that collapses to collapsedMaxLines lines with an underlined read-more label, and
 * each debounced click toggles between the full and collapsed text. setContent shows the whole
 * text and, after the first layout pass, collapses it without animation if it has more lines than
 * allowed. collapse measures the full and collapsed heights with a throwaway TextView and builds
 * the shortened text in the chosen ReadMoreMode, and expand reuses those stored heights to animate
 * back. Each click reports the intended state on toggleSubject before the change, and stateSubject
 * receives the new state after it.
 */
package com.callaria.android.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.OneShotPreDrawListener
import de.draveria.shared.animateSizeChange
import de.draveria.shared.setDebouncedClickListener
import de.draveria.shared.setSpanAtIndex
import io.reactivex.rxjava3.subjects.PublishSubject
import res.R
import io.reactivex.rxjava3.core.Observable

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * APPEND squeezes the label into the last kept line and truncates that line if needed;
     * NEW_LINE keeps the kept lines whole and styles a newline and the label separately.
     */
    enum class ReadMoreMode {
        APPEND,
        NEW_LINE
    }

    private val readMorePrefix = " ("
    private val readMoreSuffix = ")"

    private val readMoreString: String by lazy { context.getString(R.string.read_more) }
    /**
     * The full label with its brackets; its width and length drive the truncation in
     * buildAppendedText and truncateLastLine.
     */
    private val readMoreText: String by lazy { readMorePrefix + readMoreString + readMoreSuffix }
    private val animationDuration by lazy {
        context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    }

    private val toggleSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val stateSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Cleared by suspendAnimation, but only animated collapses check it, so an animated expand
     * still runs.
     */
    private var animationAllowed: Boolean = true
    /**
     * Pixel heights that collapse fills in and expand later reads as animation endpoints; both
     * stay 0 until a collapse gets past the line-count check.
     */
    private var fullTextHeight: Int = 0
    private var collapsedTextHeight: Int = 0

    var collapsedMaxLines: Int = 4
    var readMoreMode: ReadMoreMode = ReadMoreMode.APPEND

    /**
     * Starts as true because setContent shows the whole text first; toggle reads it to choose a
     * direction.
     */
    private var expanded: Boolean = true
    private var content: String = ""

    init {
        // The debounce interval equals the short animation duration.
        setDebouncedClickListener(animationDuration) { toggle() }
        typeface = ResourcesCompat.getFont(context, R.font.helvetica)
    }

    private fun collapse(animated: Boolean = true) {
        if (animated && !animationAllowed) return

        // Measured from content rather than the current text, so the expand target is the full
        // height; lineCount below comes from the current layout, which must show the full content
        // for this check and for the builders.
        fullTextHeight = measureHeight(this, content)
        val lineCount = this.lineCount
        // With collapsedMaxLines of 4, a five-line text collapses, while a four-line text stays as
        // it is and expanded remains true.
        if (lineCount <= collapsedMaxLines) {
            // no collapsing necessary as visible without "read more"
            return
        }

        val collapsedText = when (readMoreMode) {
            ReadMoreMode.APPEND -> buildAppendedText()
            ReadMoreMode.NEW_LINE -> buildNewLineText()
        }

        collapsedTextHeight = measureHeight(this, collapsedText.toString(), maxLines = collapsedMaxLines)
        if (animated) {
            animateSizeChange(fullTextHeight, collapsedTextHeight, animationDuration) {
                text = collapsedText
                expanded = false
                stateSubject.onNext(expanded)
            }
        } else {
            // Drops any fixed height left by an earlier size animation so the view wraps the new
            // text.
            resetLayoutHeight()

            text = collapsedText
            expanded = false
            stateSubject.onNext(expanded)
        }
    }

    private fun buildAppendedText(): CharSequence {
        // grab last line
        val layout = layout
        val startLine = collapsedMaxLines - 1
        val lastLineStart = layout.getLineStart(startLine)
        val lastLineEnd = layout.getLineEnd(startLine)
        val lastLine = content.substring(lastLineStart, lastLineEnd)

        // shorten last line if necessary to still have "read more" text in one line
        val readMoreTextWidth = paint.measureText(lastLine + readMoreText)
        // If the line plus the label would reach the view width, characters are removed from the
        // end of the line until it fits.
        val shortenedLastLine = if (readMoreTextWidth >= width) {
            truncateLastLine(lastLine)
        } else {
            appendReadMore(lastLine)
        }

        // build whole collapsed text
        val ssb = SpannableStringBuilder()
        ssb.append(content.substring(0, lastLineStart))
        ssb.append(shortenedLastLine)
        return SpannedString(ssb)
    }

    private fun buildNewLineText(): CharSequence {
        // grab last line
        val layout = layout
        val startLine = collapsedMaxLines - 1
        val lastLineEnd = layout.getLineEnd(startLine)

        // build whole collapsed text
        val ssb = SpannableStringBuilder()
        ssb.append(content.substring(0, lastLineEnd))
        ssb.trimEnd()
        ssb.setSpanAtIndex(
            text = "\n",
            what = RelativeSizeSpan(0.5f)
        )
        ssb.setSpanAtIndex(
            text = readMoreText.trim(),
            what = UnderlineSpan()
        )
        return SpannedString(ssb)
    }

    private fun expand(animated: Boolean = true) {
        if (animated) {
            // Get initial height
            val previousHeight = when (readMoreMode) {
                // APPEND starts from the stored collapsed height, and NEW_LINE starts from the
                // view's current height.
                ReadMoreMode.APPEND -> collapsedTextHeight
                ReadMoreMode.NEW_LINE -> height
            }

            animateSizeChange(previousHeight, fullTextHeight, animationDuration, {
                text = content
                expanded = true
                stateSubject.onNext(expanded)
            })
        } else {
            resetLayoutHeight()

            text = content
            expanded = true
            stateSubject.onNext(expanded)
        }
    }

    private fun measureHeight(textView: TextView, text: String, maxLines: Int? = null): Int {
        // The throwaway TextView copies only the typeface and pixel text size, is limited to this
        // view's width minus padding and has unlimited height, so measuredHeight is the wrapped
        // text's natural height, capped by maxLines when one is given.
        val maxWidth: Int = width - paddingLeft - paddingRight
        val textLayout = TextView(context)
        textLayout.typeface = textView.typeface
        textLayout.text = text
        maxLines?.let { textLayout.maxLines = it }
        textLayout.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize)
        val widthMeasureSpec: Int = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        textLayout.measure(widthMeasureSpec, heightMeasureSpec)

        return textLayout.measuredHeight
    }

    private fun resetLayoutHeight() {
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun truncateLastLine(lastLine: String): SpannedString {
        // Tries removing 1 up to 3 plus the label length characters and returns the first result
        // that fits; with a 12-character label that is 1 to 15, and the fallback below removes 16.
        for (i in 1 until 4 + readMoreText.length) {
            val truncatedLastLine = lastLine.substring(0, lastLine.length - i)
            val truncatedLineWithReadMore = truncatedLastLine + readMoreText
            val truncatedReadMoreWidth: Float = paint.measureText(truncatedLineWithReadMore)
            if (truncatedReadMoreWidth < width) {
                return appendReadMore(lastLine.substring(0, lastLine.length - i))
            }
        }
        // 4 + readMoreText.length chars must fit at least into a row so we should never get here
        return appendReadMore(lastLine.substring(0, lastLine.length - (4 + readMoreText.length)))
    }

    private fun appendReadMore(lastLineSubstring: String): SpannedString {
        val ssb = SpannableStringBuilder()
        ssb.append(lastLineSubstring)
        ssb.append(readMorePrefix)
        val underlineSpan = UnderlineSpan()
        // Only readMoreString between the brackets gets the underline; the prefix and suffix stay
        // plain.
        val spanStart = ssb.length
        ssb.append(readMoreString)
        ssb.setSpan(underlineSpan, spanStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.append(readMoreSuffix)
        return SpannedString(ssb)
    }

    fun suspendAnimation() {
        animationAllowed = false
    }

    fun toggle() {
        // Emits the state being switched to, before the change takes effect.
        toggleSubject.onNext(!expanded)
        if (expanded) {
            collapse()
        } else {
            expand()
        }
    }

    fun getToggleSubject(): Observable<Boolean> {
        return toggleSubject
    }

    fun setContent(content: String) {
        // Setting the same content again returns early, so a collapsed state is kept.
        if (this.content == content) return
        this.content = content
        text = content
        // Marked as expanded to match the full text just set, so the deferred collapse starts from
        // the expanded state.
        expanded = true

        // collapse initially to see if necessary at all + update text accordingly as soon as initial layout took place
        OneShotPreDrawListener.add(this, CollapseRunnable(this, this))
    }

    /**
     * Collapses without animation, so the first drawn frame already shows the shortened text.
     */
    private class CollapseRunnable(view: View, private val textView: ExpandableTextView) : Runnable {
        override fun run() {
            textView.collapse(animated = false)
        }
    }

}
