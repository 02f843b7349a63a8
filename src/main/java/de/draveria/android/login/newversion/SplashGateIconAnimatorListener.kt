/*
 * Finishes the icon transition that animateIndicatorIcon starts. When the scale-out set ends,
 * onAnimationEnd sets the page's image. If the page has an image, it then scales the icon back to
 * full size over 300 ms; otherwise the icon stays at scale 0 and hidden. The other callbacks do
 * nothing.
 */
package de.draveria.android.login.newversion

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

class SplashGateIconAnimatorListener(private val view: ImageView,
                                     private val page: SplashGatePage,
                                     private val animateIn: Boolean) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        view.setImageResource(page.imageRes)
        if (animateIn) {
            val inAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f)
            val inAnimator2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f)
            AnimatorSet().apply {
                duration = 300L
                playTogether(inAnimator, inAnimator2)
                interpolator = DecelerateInterpolator()
                start()
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
