/*
 * PhotoView that runs a two-finger scale detector on each touch in dispatchTouchEvent. When the
 * detector reports an event handled, onTouchEvent returns true without calling PhotoView's
 * handling. An optional callback set through setOnScaleEndListener runs whenever a scale gesture
 * ends.
 */
package de.draveria.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.github.chrisbanes.photoview.PhotoView
import app.widget.TwoFingerScaleDetector

class ScalablePhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PhotoView(context, attrs, defStyleAttr) {

    /**
     * Null by default, in which case onScaleEnd only calls the superclass.
     */
    private var onScaleEndListener: (() -> Unit)? = null

    private var scaleEventHandled = false

    private val scaleGestureDetector by lazy {
        TwoFingerScaleDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleEnd(detector: ScaleGestureDetector) {
                onScaleEndListener?.invoke()
                super.onScaleEnd(detector)
            }
        })
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Every event reaches the scale detector before PhotoView. Its result is kept for
        // onTouchEvent, and PhotoView still gets the event.
        scaleEventHandled = scaleGestureDetector.onTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Relies on dispatchTouchEvent having set the flag for this same event just before.
        if (scaleEventHandled) {
            return true
        }

        return super.onTouchEvent(event)
    }

    fun setOnScaleEndListener(listener: (() -> Unit)?) {
        onScaleEndListener = listener
    }
}
