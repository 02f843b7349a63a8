/*
 * Callback contract that receives a Boolean when visibility changes are reported.
 */
package app.base.ui

interface VisibilityListener {
    fun onVisibilityChanged(isVisible: Boolean)
}
