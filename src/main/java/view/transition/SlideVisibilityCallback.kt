/*
 * Listener told of slide visibility changes and animation completion.
 */
package view.transition

interface SlideVisibilityCallback {
    fun onVisibilityChanged(isVisible: Boolean)
    fun onAnimationComplete()
}
