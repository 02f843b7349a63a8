/*
 * Scale detector that treats an event with fewer than two pointers, or a null event, as unhandled
 * and returns false without passing it to ScaleGestureDetector.
 */
package de.draveria.shared.view

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector

class WwScaleGestureDetector(
    context: Context,
    listener: OnScaleGestureListener
) : ScaleGestureDetector(context, listener) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        val pointerCount = event?.pointerCount ?: 0
        if (pointerCount < 2) return false

        return super.onTouchEvent(event)
    }
}
