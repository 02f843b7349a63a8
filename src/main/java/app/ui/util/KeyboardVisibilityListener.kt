/*
 * Single-method callback for whether the keyboard is shown and how tall it is.
 */
package app.ui.util

fun interface KeyboardVisibilityListener {

    fun onKeyboardVisibilityChanged(
        isKeyboardVisible: Boolean,
        keyboardHeight: Int
    )
}
