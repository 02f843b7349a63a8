package de.draveria.android.presentation.fragments.callbacks

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The child never reports it can scroll up, so a pull-down gesture always starts a refresh,
 * whatever the child's scroll position.
 */
class WwSwipeRefreshLayout(
    context: Context, attributeSet: AttributeSet
) : SwipeRefreshLayout(context, attributeSet) {
    /**
     * Always reports that the child cannot scroll up.
     */
    override fun canChildScrollUp() = false
}
