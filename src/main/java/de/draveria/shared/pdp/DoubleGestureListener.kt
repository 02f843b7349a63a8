/*
 * Forwards double taps and confirmed single taps to PhotoImageView.forwardTap, with the boolean
 * set to true for a double tap. onDown always returns true.
 */
package de.draveria.shared.pdp

import android.view.GestureDetector
import android.view.MotionEvent

internal class DoubleGestureListener(private val view: PhotoImageView) :
        GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent) = view.forwardTap(view, e, true)

    override fun onSingleTapConfirmed(e: MotionEvent) = view.forwardTap(view, e, false)

    override fun onDown(e: MotionEvent): Boolean = true
}
