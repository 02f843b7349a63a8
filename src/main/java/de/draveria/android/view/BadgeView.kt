/*
 * Badge widget that inflates a layout holding a background image and a counter text, and keeps the
 * background square and sized to the text. Setting new text adds a one-shot pre-draw listener.
 * After the counter is measured, that listener sets the background's width and height to the
 * larger of the counter's width and height plus a padding dimension, then requests a new layout.
 * setBackgroundResource is redirected to the background image instead of the frame itself.
 */
package de.draveria.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import de.draveria.android.R
import de.draveria.shared.inflateLayout
import kotlin.math.max

class BadgeView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAtt: Int = 0
) : FrameLayout(context, set, defStyleAtt) {

    /**
     * Resolved on first use, which happens inside the pre-draw pass and not at construction.
     */
    private val paddingLazy = lazy {
        resources.getDimensionPixelSize(R.dimen.badge_counter_padding)
    }
    private val padding by paddingLazy

    init {
        inflateLayout(this, R.layout.view_badge, attachToRoot = true)
    }

    override fun setBackgroundResource(resId: Int) {
        findViewById<ImageView>(R.id.badgeBackground).setImageResource(resId)
    }

    fun setText(text: CharSequence) {
        findViewById<TextView>(R.id.badgeCounter)
            .apply {
                // Unchanged text returns early, so no listener is added and the background keeps
                // its size.
                if (text == this.text) {
                    return
                }

                this@apply.text = text
                val observer = viewTreeObserver

                // Resize the circular background to the measured text once it has been laid out
                observer.addOnPreDrawListener(
                    object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            // Example: a counter 30 by 24 pixels with a padding of 8 gives a
                            // background of 38 by 38.
                            val size = max(width, height)
                            this@BadgeView.findViewById<ImageView>(R.id.badgeBackground).run {
                                layoutParams =
                                    this@BadgeView.findViewById<ImageView>(R.id.badgeBackground).layoutParams
                                        .apply {
                                            width = size + padding
                                            height = size + padding
                                        }
                            }

                            this@BadgeView.requestLayout()

                            // Removes itself after one pass; if the captured observer is no longer
                            // alive, the counter's current observer is used instead.
                            if (observer.isAlive) {
                                observer.removeOnPreDrawListener(this)
                            } else {
                                this@apply.viewTreeObserver.removeOnPreDrawListener(this)
                            }
                            // Returning true lets this frame draw; the new size takes effect in
                            // the requested layout.
                            return true
                        }
                    }
                )
            }
    }

    fun setTextColor(@ColorInt color: Int) {
        findViewById<TextView>(R.id.badgeCounter).setTextColor(color)
    }
}
