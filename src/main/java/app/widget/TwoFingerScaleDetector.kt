/*
 * Scale gesture detector that ignores any event with fewer than two pointers.
 */
package app.widget

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector

class TwoFingerScaleDetector(
    context: Context,
    listener: ScaleGestureDetector.OnScaleGestureListener
) : ScaleGestureDetector(context, listener) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Single-finger events return false without reaching the base class, so the base detector
        // sees only multi-pointer events.
        if (event.pointerCount < 2) {
            return false
        }
        return super.onTouchEvent(event)
    }

    companion object
}
