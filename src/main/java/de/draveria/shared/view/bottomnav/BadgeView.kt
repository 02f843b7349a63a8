/*
 * Shows a short counter text over a background image. After each text change it resizes that image
 * to a square that fits the measured text plus padding.
 */
package de.draveria.shared.view.bottomnav

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.view.doOnPreDraw
import app.binding.BadgeViewBinding
import kotlin.math.max
import res.DimenResources

class BadgeView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    // The padding is resolved from resources on first use and added to both sides of the square.
    private val padding: Int by lazy {
        resources.getDimensionPixelSize(DimenResources.badgePadding)
    }

    // Inflating with this as the parent adds the badge layout directly into this FrameLayout.
    private val binding = BadgeViewBinding.inflate(LayoutInflater.from(context), this)

    // Background resources go to the inner image view, not to this FrameLayout's own background.
    override fun setBackgroundResource(resId: Int) {
        binding.badgeBackground.setImageResource(resId)
    }

    fun setBadgeBackground(drawable: Drawable?) {
        binding.badgeBackground.background = drawable
    }

    fun setText(text: CharSequence) {
        // Unchanged text returns early and skips another measure and resize pass.
        if (text == binding.badgeCounter.text) return

        binding.badgeCounter.text = text

        // Runs after the new text is measured. For example, a counter of 20 by 14 px with 8 px
        // padding gives a 28 by 28 background, sized from the larger side.
        binding.badgeCounter.doOnPreDraw { counter ->
            val max = max(counter.measuredWidth, counter.measuredHeight)

            // A zero measured size leaves the background as it is.
            if (max > 0) {
                // Resize the background
                binding.badgeBackground.layoutParams = binding.badgeBackground.layoutParams.apply {
                    this.width = max + this@BadgeView.padding
                    this.height = max + this@BadgeView.padding
                }
                requestLayout()
            }
        }
    }

    fun setTextColor(@ColorInt colorRes: Int) {
        binding.badgeCounter.setTextColor(colorRes)
    }

    fun setTextColor(colorRes: ColorStateList) {
        binding.badgeCounter.setTextColor(colorRes)
    }
}
