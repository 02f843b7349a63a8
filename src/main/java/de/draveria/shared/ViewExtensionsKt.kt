package de.draveria.shared

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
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
fun View.fadeIn(durationMillis: Long = FADE_DURATION_MILLIS, startDelay: Long = 0L, endAction: () -> Unit = {}): ViewPropertyAnimator {
    if (!isVisible) {
        alpha = 0f
        isVisible = true
    }
    return animate().alpha(1f).setDuration(durationMillis).setStartDelay(startDelay).withEndAction(endAction)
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

/**
 * Padding left null keeps its current value.
 */
fun View.applyPadding(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    setPadding(left ?: paddingLeft, top ?: paddingTop, right ?: paddingRight, bottom ?: paddingBottom)
}

fun View.show() {
    isVisible = true
}

fun View.hide() {
    isVisible = false
}

/**
 * Animates the layout height from [from] to [to] px; [endAction] runs when the animation ends.
 */
fun View.animateSizeChange(from: Int, to: Int, durationMillis: Long = FADE_DURATION_MILLIS, endAction: () -> Unit = {}) {
    ValueAnimator.ofInt(from, to).apply {
        duration = durationMillis
        addUpdateListener {
            layoutParams.height = it.animatedValue as Int
            requestLayout()
        }
        addAnimatorListener(onAnimationEnd = { endAction() })
    }.start()
}

/**
 * True while some part of this view lies inside the visible area of [parent] (e.g. its scroll view).
 */
fun View.isVisibleIn(parent: View): Boolean {
    val parentBounds = Rect()
    parent.getHitRect(parentBounds)
    return getLocalVisibleRect(parentBounds)
}

fun ImageView.setImageHeight(height: Int) {
    layoutParams.height = height
    requestLayout()
}

/**
 * Focuses the view and opens the soft keyboard for it.
 */
fun View.focusAndShowKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Inflates [layoutId] with [parent] as its parent; attached to it only with [attachToRoot].
 */
fun inflateLayout(parent: ViewGroup, @LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
    parent.layoutInflater().inflate(layoutId, parent, attachToRoot)

fun View.fadeTo(alpha: Float, durationMillis: Long = FADE_DURATION_MILLIS): ViewPropertyAnimator =
    animate().alpha(alpha).setDuration(durationMillis)

/**
 * The text fades out, changes to [textRes] and fades back in.
 */
fun TextView.setTextAnimated(@StringRes textRes: Int) {
    fadeTo(0f).withEndAction {
        setText(textRes)
        fadeTo(1f)
    }
}

/**
 * The view's x and y on screen.
 */
fun View.locationOnScreen(): IntArray = IntArray(2).also { getLocationOnScreen(it) }

/**
 * The view's x and y in its window.
 */
fun View.locationInWindow(): IntArray = IntArray(2).also { getLocationInWindow(it) }

/**
 * [listener] gets the list's vertical scroll in px, summed over all scroll steps since the listener was added.
 */
fun RecyclerView.addScrollListener(listener: (Int) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        private var scrollY = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrollY += dy
            listener(scrollY)
        }
    })
}

fun measureTextWidth(textView: TextView, text: String): Int = textView.paint.measureText(text).toInt()
