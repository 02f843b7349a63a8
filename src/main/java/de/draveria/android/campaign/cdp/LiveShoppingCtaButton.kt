/*
 * A layout for the live-shopping call to action that animates its live icon while a stream is on.
 * The animator is inflated from a resource on first use and bound to the icon in onFinishInflate.
 * setLiveShoppingStatus needs inflation to have finished, because liveIcon is set only there.
 */
package de.draveria.android.campaign.cdp

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.campaign2.R
import de.draveria.shared.fadeTo

class LiveShoppingCtaButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var liveIcon: ImageView
    /**
     * The lazy delegate takes the loader object as its initializer. The first access happens in
     * onFinishInflate.
     */
    private val liveShoppingCtaAnimation: AnimatorSet by lazy(
        LiveShoppingAnimationLoader(
            context = context,
        ),
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        liveIcon = findViewById<ImageView>(R.id.live_icon)!!
        liveShoppingCtaAnimation.setTarget(liveIcon)
    }

    fun setLiveShoppingStatus(isOngoing: Boolean) {
        if (isOngoing) {
            liveShoppingCtaAnimation.start()
        } else {
            // end moves the animation to its final values. The icon is then faded to full opacity
            // so it is not left partly transparent.
            liveShoppingCtaAnimation.end()
            liveIcon.fadeTo(1f)
        }
    }

    private class LiveShoppingAnimationLoader(private val context: Context) : () -> AnimatorSet {
        override fun invoke(): AnimatorSet {
            return AnimatorInflater.loadAnimator(context, R.animator.live_shopping_cta_animation)
                    as AnimatorSet
        }
    }
}
