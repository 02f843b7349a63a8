/*
 * Cart bottom-navigation item that shows an item-count badge and a countdown timer. The
 * highlighted and expired flags become extra drawable states, so state-based resources can restyle
 * the item. The show and hide methods switch between three displays: badge with timer, a "?" badge
 * alone, or nothing.
 */
package de.draveria.android.view

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import app.R

import databinding.NavItemCartBinding

import de.draveria.shared.loadDrawable as getDrawableCompat

import drawablestates.stateExpired
import drawablestates.stateHighlighted

class CartBottomNavItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: NavItemCartBinding =
            NavItemCartBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The setter refreshes the drawable state only on a real change, which leads to
     * onCreateDrawableState being called again.
     */
    var highlighted: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                refreshDrawableState()
            }
        }

    var expired: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                refreshDrawableState()
            }
        }

    var title: String = context.getString(R.string.cart_icon_shopping_cart)

    init {
        binding.navItemCartCounterBadge
            .setBadgeBackground(binding.root.context.getDrawableCompat(R.drawable.cart_badge_background))
        val stateColor = binding.root.context.getColorStateList(R.color.counter_text_color_selector)

        binding.navItemCartCounterBadge.setTextColor(stateColor)
        // The timer stays hidden until showCountAndTimer is called.
        binding.navItemCartTimerTextView.isGone = true
    }

    fun hideTimerAndBadge() {
        binding.navItemCartTimerTextView.isGone = true
        // Invisible rather than gone, so the badge keeps its space in the layout.
        binding.navItemCartCounterBadge.isInvisible = true
    }

    fun showUnknownCount() {
        binding.navItemCartTimerTextView.isGone = true
        // A "?" badge with no timer stands for a cart whose item count is not known.
        binding.navItemCartCounterBadge.text = "?"
        binding.navItemCartCounterBadge.isVisible = true
    }

    fun showCountAndTimer(cartItemCount: Int, remaining: Int) {
        binding.navItemCartCounterBadge.text = cartItemCount.toString()
        binding.navItemCartCounterBadge.isVisible = true

        binding.navItemCartTimerTextView.isVisible = true
        // remaining is in seconds; for example, 125 is shown as "02:05".
        binding.navItemCartTimerTextView.text = DateUtils.formatElapsedTime(remaining.toLong())
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves two extra slots, one for each custom state that may be merged in below.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)

        if (expired) {
            mergeDrawableStates(drawableState, stateExpired)
        }
        if (highlighted) {
            mergeDrawableStates(drawableState, stateHighlighted)
        }

        return drawableState
    }
}
