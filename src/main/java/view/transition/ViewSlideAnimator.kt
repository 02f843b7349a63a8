/*
 * Slides an anchor view down by its own measured height and back again. attach must run first: it
 * stores the anchor and a container, learns the slide distance once the anchor is measured, and
 * stretches the container over its parent. show and hide each cancel any running slide before
 * starting their own, and release slides back and re-pins the container.
 */
package view.transition

import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout

class ViewSlideAnimator : SlideAnimator {

    private var anchorView: View? = null
    private var animator: ViewPropertyAnimator? = null
    private var container: View? = null
    /**
     * Stays 0 until the anchor has been measured with a non-zero size, so a show called before
     * that slides by nothing.
     */
    private var offsetY = 0

    fun attach(anchor: View, container: View) {
        anchorView = anchor
        anchor.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Remember the anchor's height once it has been measured
                if (anchor.measuredWidth > 0 && anchor.measuredHeight > 0) {
                    // Removing the listener at once makes it fire only once, so later relayouts
                    // never change the slide distance.
                    anchor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    offsetY = anchor.measuredHeight
                }
            }
        })
        this.container = container
        // A height of 0 with top and bottom tied to parent id 0 makes the container span the
        // parent's full height.
        container.layoutParams = ConstraintLayout.LayoutParams(
            MATCH_PARENT,
            0
        ).apply {
            this.topToTop = 0
            this.bottomToBottom = 0
        }
    }

    private fun animateTranslation(
        view: View,
        y: Int,
        duration: Int,
        interpolator: TimeInterpolator
    ) {
        // Example: with a 56 px anchor, show moves translationY to 56 over 175 ms, and hide brings
        // it back to 0 over 225 ms.
        animator = view.animate().translationY(y.toFloat())
            .setDuration(duration.toLong()).setInterpolator(interpolator).setListener(object :
                AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Clearing the field marks that no slide is running, so the next show or hide
                    // skips the cancel step.
                    animator = null
                }
            })
            .also {
                it?.start()
            }
    }

    override fun show() {
        val view = anchorView ?: return
        animator?.apply {
            cancel()
            view.clearAnimation()
        }
        animateTranslation(view, offsetY, 175, FastOutLinearInInterpolator())
    }

    override fun hide() {
        val view = anchorView ?: return
        animator?.apply {
            cancel()
            view.clearAnimation()
        }
        animateTranslation(view, 0, 225, LinearOutSlowInInterpolator())
    }

    override fun release() {
        hide()
        container?.let { view ->
            view.layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                anchorView?.let { this.bottomToTop = it.id }
            }
        }
        anchorView = null
        container = null
    }

    companion object
}
