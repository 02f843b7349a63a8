package viewstate

import res.R

/**
 * The custom drawable states of the cart's bottom navigation item, merged in onCreateDrawableState.
 */
object DrawableStates {
    fun expiredStates(): IntArray = intArrayOf(R.attr.state_expired)

    fun highlightedStates(): IntArray = intArrayOf(R.attr.state_highlighted)
}
