package app.navigation3

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.ui.res.BottomSheetIds
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

@SuppressLint("RestrictedApi")
fun BottomNavigationView.resizeIcons() {
    // This assumes child 0 is the menu view and that every item container has a
    // BottomSheetIds.ic_icon view. Otherwise the cast or the lookup fails.
    val mainGroup = getChildAt(0) as BottomNavigationMenuView
    (0 until mainGroup.childCount).forEach { index ->

        // Get item container with icon, text, gradient background, etc.
        val itemContainer = mainGroup.getChildAt(index)

        // Get icon (it's inside container)
        val iconView = itemContainer.findViewById<View>(BottomSheetIds.ic_icon)!!

        // Get layout parameters and change them
        val layoutParams = iconView.layoutParams
        val dimension = this.resources.getDimensionPixelSize(R.dimen.bottom_navigation_icon_size)
        layoutParams.height = dimension
        layoutParams.width = dimension

        // Set new layout parameters
        iconView.layoutParams = FrameLayout.LayoutParams(dimension, dimension, Gravity.CENTER)
    }
}
