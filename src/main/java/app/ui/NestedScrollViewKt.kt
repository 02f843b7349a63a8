/*
 * Reports when chosen children of a NestedScrollView become fully visible, and passes raw scroll
 * offsets through. Child ids are resolved to views once, and a per-child flag records whether that
 * child may fire again. The flag is cleared when the child fires and set again only after the
 * child has scrolled completely out of view.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView

/**
 * True when no part of the child lies within the scroll view's hit rectangle.
 */
private fun NestedScrollView.isChildHidden(childView: View): Boolean {
    val scrollBounds = Rect()
    getHitRect(scrollBounds)
    return !childView.getLocalVisibleRect(scrollBounds)
}

// Restrict child had top and bottom inside range of scroll view visible screen rect
private fun NestedScrollView.isChildFullyVisible(childView: View): Boolean {
    if (childView.visibility != View.VISIBLE) {
        return false
    }
    val scrollBounds = Rect()
    val intersect = Rect()
    val childRect = Rect()
    getGlobalVisibleRect(scrollBounds)
    getHitRect(intersect)
    childView.getGlobalVisibleRect(childRect)
    val isVisible = childView.getLocalVisibleRect(intersect)
    val isTopInsideScrollView = childRect.top >= scrollBounds.top
    // The child's bottom comes from its measured height. With bounds from 100 to 900, a child at
    // top 850 with height 40 ends at 890 and counts, while height 60 ends at 910 and does not.
    val isBottomInsideScrollView = (childRect.top + childView.measuredHeight) < scrollBounds.bottom
    return isVisible && isBottomInsideScrollView && isTopInsideScrollView
}

fun NestedScrollView.setOnScrollAndOnChildrenFullyVisibleListener(
    childrenIds: List<Int>,
    onChildFullyVisible: (Int) -> Unit,
    onScrolled: (Int, Int) -> Unit
) {
    val childrenViews: MutableList<View> = ArrayList(childrenIds.size)
    for (childId in childrenIds) {
        // Any id not found under the scroll view stops setup with an IllegalArgumentException.
        val view = findViewById<View>(childId)
            ?: throw IllegalArgumentException("No child view with id:${resources.getResourceName(childId)} found")
        childrenViews.add(view)
    }
    val visibilityFlags = MutableList(childrenIds.size) { false }

    // Init fire initial state
    for ((index, child) in childrenViews.withIndex()) {
        val visible = isChildFullyVisible(child)
        if (visible && visibilityFlags[index] == false) {
            onChildFullyVisible(childrenIds[index])
        }
        visibilityFlags[index] = !visible // Init to initial state
    }

    // This replaces any scroll-change listener already set on the view.
    setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
        onScrolled(scrollY, oldScrollY)

        for ((index, childView) in childrenViews.withIndex()) {
            if (childView.isVisible) {
                // Only fire current visible child once, scrolling do once fire
                if (isChildFullyVisible(childView) && visibilityFlags[index]) {
                    visibilityFlags[index] = false
                    onChildFullyVisible(childrenIds[index])
                }

                if (visibilityFlags[index] == false) { // NestedScrollView hiding widget and changing flag state
                    visibilityFlags[index] = isChildHidden(childView)
                }
            }
        }
    })
}
