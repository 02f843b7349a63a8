/*
 * Makes a ViewPager2 take the height of whichever page is selected. It hooks page selection, finds
 * that page's view and resizes the pager once the view has been laid out.
 */
package ui.widget

import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

internal fun ViewPager2.adjustHeightOnPageChange() {
    registerOnPageChangeCallback(
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Assumes the pager's first child is its internal RecyclerView; the cast throws
                // otherwise.
                val rclView = this@adjustHeightOnPageChange[0] as RecyclerView
                // This is null when the page view is not attached yet, and then no resize happens.
                val pageView = rclView.layoutManager?.findViewByPosition(position)
                pageView?.post { adjustHeight(pageView, this@adjustHeightOnPageChange) }
            }

            // Resizes the pager to the measured height of the selected page.
            private fun adjustHeight(
                view: View,
                pager: ViewPager2,
            ) {
                // Measuring with the exact current width and an unspecified height yields the
                // page's natural content height.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                )
                (pager.layoutParams as ViewGroup.LayoutParams).apply {
                    width = pager.width
                    height = view.measuredHeight
                }.also { layoutParams -> pager.layoutParams = layoutParams }
            }
        },
    )
}
