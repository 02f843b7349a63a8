package tooltip

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView
import app.widget.InteractiveSpan

/**
 * Link movement for texts with InteractiveSpans (Context.touchableColoredText): a tap on one calls
 * its onSpanClick with the touched point in the text view; clickable spans work as with
 * LinkMovementMethod.
 */
class ClickableLinkMovement : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            val span = buffer.getSpans(offset, offset, InteractiveSpan::class.java).firstOrNull()
            if (span != null) {
                span.onSpanClick(widget, x, y)
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
