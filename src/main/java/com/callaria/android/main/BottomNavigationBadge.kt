/*
 * A full-size overlay view that shows a numeric count and animates it when the count changes to a
 * new positive value. setBadgeCount is the entry point: it toggles visibility, starts the
 * animation sequence when needed, then writes the new text. The in and out animators are loaded
 * lazily from animator resources and both target the badge text view. The out animation is chained
 * from the in animation's end listener, so one call plays both in order.
 */
package com.callaria.android.main

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import databinding.ViewBottomNavigationBadgeBinding
import de.draveria.shared.layoutInflater as getLayoutInflater
import shop.R

class BottomNavigationBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewBottomNavigationBadgeBinding.inflate(getLayoutInflater(), this)

    private val badge: TextView
        get() = binding.bottomNavigationBadge

    private val badgeInAnimation: AnimatorSet by lazy {
        AnimatorInflater.loadAnimator(context, R.animator.bottom_navigation_badge_in) as AnimatorSet
    }

    private val badgeOutAnimation: AnimatorSet by lazy {
        AnimatorInflater.loadAnimator(context, R.animator.bottom_navigation_badge_out) as AnimatorSet
    }

    init {
        layoutParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private fun playBadgeAnimation() {
        // Skips the whole sequence while either animator is still running, so rapid count changes
        // during an in-out cycle neither restart it nor stack a second one.
        if (!badgeInAnimation.isRunning && !badgeOutAnimation.isRunning) {
            badgeInAnimation.setTarget(badge)
            badgeOutAnimation.setTarget(badge)

            badgeInAnimation.apply {
                startDelay = 250
                start()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // A new listener is added on every play, so removing it on end stops old
                        // listeners from piling up and starting the out animation more than once
                        // on later runs.
                        animation.removeListener(this)
                        badgeOutAnimation.apply {
                            startDelay = 1500
                            start()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }
    }

    fun setBadgeCount(count: Int) {
        // Compares against the text before it is replaced below; e.g. badge "2" and count 3
        // animates, count 2 again does not, and count 0 hides the badge without animating.
        val isBadgeCountChanged = count.toString() != badge.text && count > 0
        badge.isVisible = count > 0

        if (isBadgeCountChanged) {
            playBadgeAnimation()
        }

        badge.text = count.toString()
    }
}
