/*
 * Image view that passes each touch first to a double-tap gesture detector, then to
 * pagerAdapterActivityInterface while a scale is in progress, then to a two-finger resize
 * detector, and last to the default image view handling. Both detector listeners are built with
 * this view. forwardTap and notifyViewReady hand events to the interface and do nothing while it
 * is null.
 */
package de.draveria.shared.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GestureDetectorCompat
import app.widget.TwoFingerScaleDetector

class PhotoImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var pagerAdapterActivityInterface: PagerAdapterActivityInterface? = null

    private val gestureDetector by lazy {
        GestureDetectorCompat(context, DoubleGestureListener(this))
    }

    /**
     * Each assignment first asks the parent to stop (true) or resume (false) intercepting touches,
     * so the parent cannot take over the gesture while it lasts.
     */
    internal var scaleInProgress = false
        set(value) {
            requestDisallowIntercept(value)
            field = value
        }

    private val resizeDetector by lazy {
        TwoFingerScaleDetector(context, ResizeGestureListener(this))
    }

    private fun forwardEvent(motionEvent: MotionEvent) {
        if (scaleInProgress) {
            pagerAdapterActivityInterface?.onPagerTouch(motionEvent)
        }
    }

    private fun requestDisallowIntercept(value: Boolean) {
        parent?.requestDisallowInterceptTouchEvent(value)
    }

    fun notifyViewReady(view: PhotoImageView) {
        pagerAdapterActivityInterface?.onPagerImageAttached(view)
    }

    /**
     * Returns false when no interface is set; otherwise it returns whatever onPagerGesture returns
     * for the event.
     */
    fun forwardTap(view: PhotoImageView, event: MotionEvent, doubleTap: Boolean)
            : Boolean {
        var intercepted = false

        pagerAdapterActivityInterface?.let {
            intercepted = it.onPagerGesture(view, event, doubleTap)
        }

        return intercepted
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A consumed gesture event ends handling here, so neither the forwarding nor the resize
        // detector sees it.
        if (gestureDetector.onTouchEvent(event)) {
            return true
        }

        forwardEvent(event)

        if (resizeDetector.onTouchEvent(event)) {
            // Keeps the parent from intercepting touches while resizing
            requestDisallowIntercept(true)
            return true
        }

        return super.onTouchEvent(event)
    }
}
