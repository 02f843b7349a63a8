/*
 * View that slides in from the left and out to the right with 600 ms translate animations posted
 * to the main-thread handler. showAnimated queues the slide-in and calls its callback once it
 * finishes. hideAnimated waits 500 ms, slides out, and leaves the view GONE.
 */
package de.draveria.shared.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

class BottomBarAnimatedCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val handler = Handler(Looper.getMainLooper())

    private fun slideIn(listener: () -> Any) {
        // Starts one full width to the left (for example -400 px for a 400 px wide view) and ends
        // at the layout position.
        val toLeft = TranslateAnimation(-width.toFloat(), 0f, 0f, 0f)
        toLeft.duration = 600
        // fillAfter keeps the final position after the slide-in ends. The slide-out does not set
        // it and hides the view in onAnimationEnd instead.
        toLeft.fillAfter = true
        toLeft.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                listener()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        startAnimation(toLeft)
    }

    private fun slideOut() {
        val toRight = TranslateAnimation(0f, width.toFloat(), 0f, 0f)
        toRight.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        toRight.duration = 600
        startAnimation(toRight)
    }

    fun showAnimated(callback: () -> Any) {
        handler.post {
            slideIn(callback)
        }
    }

    fun hideAnimated() {
        handler.postDelayed(
            {
                slideOut()
            }, 500
        )
    }
}
