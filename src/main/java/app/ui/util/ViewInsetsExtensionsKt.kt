package app.ui.util

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View.setKeyboardVisibilityListener(keyboardListener: KeyboardVisibilityListener) {
    // Runs on every insets dispatch, not only when the keyboard's visibility changes.
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        keyboardListener.onKeyboardVisibilityChanged(
            insets.r(WindowInsetsCompat.Type.c()),
            insets.f(WindowInsetsCompat.Type.c()).d
        )
        // Returned unconsumed so child views still receive the insets.
        insets
    }
}
