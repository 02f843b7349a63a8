/*
 * Passes keyboard visibility and height to a listener each time the view receives window insets,
 * using the IME inset type.
 */
package app.ui.util

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View.setKeyboardVisibilityListener(keyboardListener: KeyboardVisibilityListener) {
    // Replaces any insets listener already set on this view.
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        keyboardListener.onKeyboardVisibilityChanged(
            insets.isVisible(WindowInsetsCompat.Type.ime()),
            insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        )
        // Returns the insets unchanged, so they are passed on as received.
        insets
    }
}
