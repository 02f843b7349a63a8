/*
 * Callbacks that a pager's image pages send to their host: raw touches, tap gestures with a
 * double-tap flag, page changes and image attachment.
 */
package de.draveria.shared.pdp

import android.view.MotionEvent
import android.widget.ImageView

interface PagerAdapterActivityInterface {
    fun onPagerTouch(event: MotionEvent)

    fun onPagerGesture(imageView: ImageView, event: MotionEvent, fromDoubleTap: Boolean): Boolean

    fun onPagerPageChanged()

    fun onPagerImageAttached(imageView: ImageView)
}
