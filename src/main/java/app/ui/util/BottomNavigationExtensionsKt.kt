/*
 * Finds the item view at an index in a bottom navigation bar by going through its first child, the
 * menu view.
 */
package app.ui.util

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.getNavigationItemView(index: Int): BottomNavigationItemView? {
    val menuView = getChildAt(0) as? BottomNavigationMenuView
    // Returns null instead of throwing when the first child is not a menu view, the index has no
    // child, or that child is another view type.
    return menuView?.getChildAt(index)?.let { it as? BottomNavigationItemView }
}
