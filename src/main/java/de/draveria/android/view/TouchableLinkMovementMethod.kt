/*
 * Link movement method that maps a touch on a TextView to a character offset. When the finger
 * lifts, it fires a ClickableSpan at that offset first, or else an InteractiveSpan with adjusted
 * coordinates. Down events still look up spans but fall through to LinkMovementMethod. An up event
 * with no span clears the selection and then falls through as well.
 */
package de.draveria.android.view

import android.graphics.Rect
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import app.widget.InteractiveSpan

class TouchableLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Negative y is clamped to zero, then both coordinates move into layout space by
            // removing padding and adding scroll.
            if (y < 0) y = 0
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            // Both lookups use an empty range at the offset, so they find only spans that cover
            // that character position.
            val linkSpans = buffer.getSpans(
                off,
                off,
                ClickableSpan::class.java
            )

            val touchSpans = buffer.getSpans(
                off,
                off,
                InteractiveSpan::class.java
            )

            when (action) {
                MotionEvent.ACTION_UP -> {
                    if (linkSpans.isNotEmpty()) {
                        linkSpans[0].onClick(widget)
                        return true
                    } else if (touchSpans.isNotEmpty()) {
                        val spanStart = buffer.getSpanStart(touchSpans[0])
                        val spanEnd = buffer.getSpanEnd(touchSpans[0])

                        // The buffer must be a SpannableString for this cast to succeed.
                        val spanText = CharArray(spanEnd - spanStart).also {
                            (buffer as SpannableString).getChars(spanStart, spanEnd, it, 0)
                        }.let { String(it) }

                        // Moves the touch x by the distance between the touched character and the span's middle
                        val bounds = Rect()
                        widget.paint.getTextBounds(spanText, 0, spanText.length, bounds)
                        // Integer division gives an average glyph width across the span text.
                        val medianCharWidth = bounds.width() / spanText.length
                        // Example: a span from 10 to 20 touched at offset 17 with 8-pixel
                        // characters gives (17 - 15) * 8 = 16, so x moves 16 pixels left toward
                        // the span's middle.
                        val offsetShift = (off - (spanStart + spanEnd) / 2) * medianCharWidth
                        touchSpans[0].onSpanClick(widget, x - offsetShift, y)
                        return true
                    }

                    Selection.removeSelection(buffer)
                }
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }
}
