/*
 * Binds one category bubble item into an image-and-text cell and can play an entrance animation on
 * its icon. bind sets the title, loads the image with a placeholder, wires the click only for a
 * non-empty bubble and applies the item's horizontal padding. When animation is requested and the
 * bubble is not empty, the icon grows from 0.4 to full size and fades in from 0.05 to 1 with an
 * overshoot. Duration, delay step and interpolator are computed lazily once per holder from the
 * system's long animation time.
 */
package com.callaria.android.main.home

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.OvershootInterpolator
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import app.nav.DrawableRes
import com.callaria.android.base.loadImage
import app.binding2.ImageTextBinding
import de.draveria.shared.setDebouncedClickListener
import app.slider.events.CategoryBubblesAdapterItem as CategoryBubbleItem
import app.slider.events.HomeSliderItemListener

private val BUBBLE_INITIAL_SCALE: Float = 0.4f
private val BUBBLE_INITIAL_ALPHA: Float = 0.05f
private val BUBBLE_OVERSHOOT_TENSION: Float = 2.0f
class CategoryBubbleViewHolder(
    private val binding: ImageTextBinding,
    private val rowInterface: HomeSliderItemListener?,
    private val numberOfColumns: Int
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(categoryBubble: CategoryBubbleItem, position: Int, animate: Boolean) {
        binding.text.text = categoryBubble.categoryBubble.title
        binding.icon.loadImage(categoryBubble.categoryBubble.image.path, DrawableRes.imagePlaceholder)
        if (!categoryBubble.categoryBubble.isEmpty()) {
            // The debounced listener only forwards to rowInterface, so a null listener makes taps
            // do nothing.
            binding.root.setDebouncedClickListener {
                rowInterface?.onHomeSliderItemClicked(categoryBubble.categoryBubble)
            }
        } else {
            // Holders are recycled, so the listener left by an earlier non-empty bubble must be
            // cleared here or an empty bubble would still react to taps.
            binding.root.setOnClickListener(null)
        }

        val horizontalPadding = categoryBubble.paddingPx
        binding.root.updatePadding(left = horizontalPadding, right = horizontalPadding)

        if (!animate || categoryBubble.categoryBubble.isEmpty()) {
            return
        }

        // Alpha is set before start so the icon does not flash at full opacity while the start
        // delay runs.
        binding.icon.alpha = BUBBLE_INITIAL_ALPHA
        val xScaleAnimator = ObjectAnimator.ofFloat(
            binding.icon,
            "scaleX",
            BUBBLE_INITIAL_SCALE,
            1f
        )
        val yScaleAnimator = ObjectAnimator.ofFloat(
            binding.icon,
            "scaleY",
            BUBBLE_INITIAL_SCALE,
            1f
        )
        val alphaAnimator = ObjectAnimator.ofFloat(binding.icon, "alpha", BUBBLE_INITIAL_ALPHA, 1f)

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = interpolator
        animatorSet.playTogether(xScaleAnimator, yScaleAnimator, alphaAnimator)
        animatorSet.duration = duration
        // Bubbles in the same row start one after another
        animatorSet.startDelay = (position % numberOfColumns * baseDelay).toLong()
        animatorSet.start()
    }

    private val duration: Long by lazy {
        itemView.context.resources
            .getInteger(android.R.integer.config_longAnimTime)
            .toLong()
    }

    private val baseDelay: Double by lazy {
        // Each column step adds 15% of the duration, e.g. 75.0 ms if the duration were 500 ms.
        duration * 0.15
    }

    private val interpolator: OvershootInterpolator by lazy {
        OvershootInterpolator(BUBBLE_OVERSHOOT_TENSION)
    }
}
