package de.draveria.shared

import android.view.View

/**
 * Sets the view's alpha; with [cancelAnimation] a running view animation is cancelled first, so it
 * cannot change the alpha afterwards.
 */
fun View.applyAlpha(alpha: Float, cancelAnimation: Boolean) {
    if (cancelAnimation) {
        animate().cancel()
    }
    this.alpha = alpha
}
