/*
 * Cart tab for a bottom navigation bar, made of a cart icon, a BadgeView item counter and a
 * countdown timer label. Callers drive it through updateCartCountAndTimer, updateMergedCart or
 * clearCartState, and each one sets whether the badge and the timer are visible and what they
 * show. The highlighted and expired flags feed onCreateDrawableState, so state-based drawables in
 * the layout can style the item for those states.
 */
package de.draveria.shared.view.bottomnav

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CartBottomNavItemBinding
import de.draveria.shared.loadDrawable
import res.ColorResources
import res.DrawableResources
import app.ui.util.StringResources
import viewstate.DrawableStates

class CartBottomNavItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The setter refreshes drawable state only on a real change, so onCreateDrawableState merges
     * the custom states again.
     */
    var highlighted = false
        set(value) {
            if (field != value) {
                field = value
                refreshDrawableState()
            }
        }

    var expired = false
        set(value) {
            if (field != value) {
                field = value
                refreshDrawableState()
            }
        }

    var title: String = context.getString(StringResources.cartTitle)

    private val binding = CartBottomNavItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.navItemCartCounterBadge.setBadgeBackground(
            binding.root.context.loadDrawable(DrawableResources.badgeBackground)
        )
        binding.navItemCartCounterBadge.setTextColor(
            binding.root.context.getColor(ColorResources.badgeText)
        )

        // The timer stays hidden until a session time or a merged cart asks for it.
        binding.navItemCartTimerTextView.visibility = View.GONE
    }

    fun clearCartState() {
        binding.navItemCartTimerTextView.visibility = View.GONE
        // The badge becomes INVISIBLE and keeps its space, while the timer becomes GONE and frees
        // its space.
        binding.navItemCartCounterBadge.visibility = View.INVISIBLE
    }

    fun updateMergedCart(isMergedCart: Boolean) {
        binding.navItemCartTimerTextView.visibility = if (isMergedCart) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (isMergedCart) {
            // formatElapsedTime(0) yields 00:00, which is shown instead of a running countdown.
            val timeToShow = DateUtils.formatElapsedTime(0)
            binding.navItemCartTimerTextView.text = timeToShow
        }

        binding.navItemCartCounterBadge.apply {
            // A merged cart shows ? instead of an item count.
            setText("?")
            visibility = View.VISIBLE
        }
    }

    fun updateCartCountAndTimer(totalItems: Int, secondsLeft: Int?) {
        binding.navItemCartCounterBadge.apply {
            setText(totalItems.toString())
            visibility = View.VISIBLE
        }

        // Null or negative seconds hide the timer, while 0 still shows it as 00:00.
        val showTimerIfSession = secondsLeft != null && secondsLeft >= 0

        binding.navItemCartTimerTextView.visibility = if (showTimerIfSession) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (secondsLeft != null) {
            // For example, 125 seconds is shown as 02:05.
            val timeToShow = DateUtils.formatElapsedTime(secondsLeft.toLong())
            binding.navItemCartTimerTextView.text = timeToShow
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Room for the expired and highlighted states
        val drawableState = super.onCreateDrawableState(extraSpace + 2)

        // mergeDrawableStates writes into the free slots reserved above, and each flag adds its
        // state set only while it is true.
        if (expired) {
            View.mergeDrawableStates(drawableState, DrawableStates.expiredStates())
        }

        if (highlighted) {
            View.mergeDrawableStates(drawableState, DrawableStates.highlightedStates())
        }

        return drawableState
    }

    fun setCartIconRes(@androidx.annotation.DrawableRes resourceId: Int) {
        binding.navItemCartIcon.setImageResource(resourceId)
    }
}
