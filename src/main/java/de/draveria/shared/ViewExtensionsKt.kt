package de.draveria.shared

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import app.widget.DebouncedClickListener

/**
 * Repeated taps within [intervalMillis] of an accepted one are dropped.
 */
fun View.setDebouncedClickListener(intervalMillis: Long = 1000L, onClicked: (View) -> Unit) =
    setOnClickListener(DebouncedClickListener(intervalMillis, onClicked))

val ViewGroup.layoutInflater: LayoutInflater get() = LayoutInflater.from(context)

fun ViewGroup.layoutInflater(): LayoutInflater = LayoutInflater.from(context)

/**
 * Inflates [layoutId] with this group as its parent, not attached: callers add the view themselves.
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int): View = layoutInflater().inflate(layoutId, this, false)

private const val FADE_DURATION_MILLIS = 300L

/**
 * A hidden view is made visible at alpha 0 and animated to full alpha; [endAction] runs when the fade ends.
 */
fun View.fadeIn(durationMillis: Long = FADE_DURATION_MILLIS, startDelay: Long = 0L, endAction: () -> Unit = {}) {
    if (!isVisible) {
        alpha = 0f
        isVisible = true
    }
    animate().alpha(1f).setDuration(durationMillis).setStartDelay(startDelay).withEndAction(endAction)
}

/**
 * The view is gone once faded out; [endAction] runs after that.
 */
fun View.fadeOut(durationMillis: Long = FADE_DURATION_MILLIS, startDelay: Long = 0L, endAction: () -> Unit = {}) {
    animate().alpha(0f).setDuration(durationMillis).setStartDelay(startDelay).withEndAction {
        isVisible = false
        endAction()
    }
}

/**
 * Margins left null keep their current value.
 */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
    layoutParams = params
}
