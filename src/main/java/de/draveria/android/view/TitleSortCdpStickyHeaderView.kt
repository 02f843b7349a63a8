/*
 * Implements a sticky header bar that shows a campaign title and a tappable image, sliding in and
 * out as the list scrolls. updateForScroll compares the scroll direction with the
 * stickyHeaderDisplayed flag and animates only when they differ, so repeated calls in the same
 * direction do nothing. setInvisible hides the bar and snaps it to its hidden position.
 * setStickyHeaderDisplayed lets a caller resync the flag with where the bar actually is.
 */
package de.draveria.android.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LabelImageBinding
import de.draveria.shared.layoutInflater
import de.draveria.shared.setDebouncedClickListener
import res.R

/**
 * Displays a bar with
 * 1. Campaign Name
 * 2. CTA to open Sort
 */
class TitleSortCdpStickyHeaderView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Holds the latest slide so setInvisible can cancel it before snapping the views into place.
     */
    private var animatorSet: AnimatorSet? = null
    private var stickyHeaderDisplayed = false

    private val binding = LabelImageBinding.inflateInto(layoutInflater(), this)

    init {
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        setBackgroundColor(context.getColor(R.color.white))
    }

    private fun animateHeader(isNeedToMoveDownHeader: Boolean) {
        // Shown means translationY 0, and hidden moves the bar up by its own height, so a 120 px
        // tall bar goes to -120.
        val headerTranslateAnimator = ObjectAnimator.ofFloat(this, "translationY", if (isNeedToMoveDownHeader) 0F else -height.toFloat())

        // The image slides right by its own width when hiding and back to 0 when showing, in step
        // with the bar.
        val titleTranslateAnimator = ObjectAnimator.ofFloat(
            binding.pricePerMeterImageView,
            "translationX",
            if (isNeedToMoveDownHeader) 0F else binding.pricePerMeterImageView.width.toFloat(),
        )

        // Each call builds a new set, and only the latest is kept for cancelling; both animators
        // run together over 300 ms.
        animatorSet = AnimatorSet().also {
            it.duration = 300
            it.playTogether(
                headerTranslateAnimator,
                titleTranslateAnimator,
            )
        }
        animatorSet?.start()
    }

    fun bind(campaignName: String, onSortClickListener: () -> Unit) {
        binding.pricePerMeterTextView.text = campaignName
        // The click is debounced, so rapid taps do not trigger the sort callback repeatedly.
        binding.pricePerMeterImageView.setDebouncedClickListener {
            onSortClickListener()
        }
    }

    fun updateForScroll(isScrolledUp: Boolean) {
        when {
            isScrolledUp && !stickyHeaderDisplayed -> {
                animateHeader(true)
                stickyHeaderDisplayed = true
            }
            !isScrolledUp && stickyHeaderDisplayed -> {
                animateHeader(false)
                stickyHeaderDisplayed = false
            }
            else -> {
                // do nothing
            }
        }
    }

    fun setInvisible(isInvisible: Boolean) {
        visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
        // Hiding also clears the flag and sets both offsets, so the next scroll up animates the
        // bar in from the hidden state.
        if (isInvisible) {
            animatorSet?.cancel()
            stickyHeaderDisplayed = false
            translationY = -height.toFloat()
            binding.pricePerMeterImageView.translationX = binding.pricePerMeterImageView.width.toFloat()
        }
    }

    /**
     * Sets the flag without animating, so the next updateForScroll decides from this value.
     */
    fun setStickyHeaderDisplayed(stickyHeaderDisplayed: Boolean) {
        this.stickyHeaderDisplayed = stickyHeaderDisplayed
    }
}
