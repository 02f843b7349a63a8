/*
 * Extension helpers for Android animations: they attach listener callbacks given as lambdas, stop
 * animators and their listeners, cancel a view's property animation and build alpha animators.
 */
package de.draveria.shared

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Each callback defaults to a no-op. The receiver is returned, so the call can be chained, for
 * example right after createAlphaAnimator.
 */
inline fun <T : Animator> T.addAnimatorListener(
    crossinline onAnimationStart: () -> Unit = {},
    crossinline onAnimationEnd: () -> Unit = {},
    crossinline onAnimationCancel: () -> Unit = {},
    crossinline onAnimationRepeat: () -> Unit = {}
): T {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            onAnimationRepeat()
        }

        override fun onAnimationEnd(animation: Animator) {
            onAnimationEnd()
        }

        override fun onAnimationCancel(animation: Animator) {
            onAnimationCancel()
        }

        override fun onAnimationStart(animation: Animator) {
            onAnimationStart()
        }
    })

    return this
}

fun AnimatorSet.stopAnimatorSet() {
    // Listeners go first so that the end() and cancel() calls below do not notify callbacks
    // registered earlier.
    removeAllListeners()
    end()
    cancel()
}

fun ObjectAnimator.stopObjectAnimator() {
    removeAllListeners()
    end()
    cancel()
}

fun View.cancelViewAnimation() {
    animate().run {
        cancel()
        // The view reuses one property animator, so clearing the listener keeps it from firing on
        // later animate() calls.
        setListener(null)
    }
}

fun View.createAlphaAnimator(alpha: Float): ObjectAnimator =
    ObjectAnimator.ofFloat(this, View.ALPHA, alpha)
