/*
 * A ViewPager whose page changes must come from code, such as setCurrentItem, since no touch
 * drives it.
 */
package de.draveria.android.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Ignores all touch events, so pages cannot be swiped.
 */
class WrappableUnswipeableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    /**
     * Returning false lets touches reach the child pages unchanged.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = false

    override fun onTouchEvent(event: MotionEvent): Boolean = false
}
