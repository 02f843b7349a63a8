/*
 * Forwards a click only when at least timeInterval milliseconds of elapsedRealtime have passed
 * since the last forwarded click.
 */
package app.widget

import android.os.SystemClock.elapsedRealtime
import android.view.View

class DebouncedClickListener(
    private val timeInterval: Long,
    private val onClicked: (View) -> Unit
): View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(clickedView: View) {
        if (elapsedRealtime() - lastClickTime < timeInterval) {
            return
        }
        // Only forwarded clicks record a time, so dropped clicks never extend the blocking window.
        lastClickTime = elapsedRealtime()
        onClicked.invoke(clickedView)
    }
}
