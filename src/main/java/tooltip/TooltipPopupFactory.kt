package tooltip

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Makes the popup that shows a tooltip's content next to the text it explains (the discovery
 * overlay's company name); a touch outside closes it.
 */
object TooltipPopupFactory {

    fun createPopupWindow(contentView: View): PopupWindow =
        PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            // Measured now, so showing it can centre it on the touched point.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        }
}
