/*
 * Wraps a click callback so that clicks within throttleIntervalInMillis of the last accepted
 * click, measured by elapsedRealtime, are dropped.
 */
package de.draveria.shared.view

import android.os.SystemClock
import android.view.View

class ThrottledOnClickListener(
    private val throttleIntervalInMillis: Long,
    private val onClicked: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(clickedView: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < throttleIntervalInMillis) {
            return
        }
        // Only accepted clicks restart the window, so rejected taps never extend it.
        lastClickTime = SystemClock.elapsedRealtime()
        onClicked(clickedView)
    }
}
