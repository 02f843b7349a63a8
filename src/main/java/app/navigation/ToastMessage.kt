package app.navigation

import androidx.annotation.StringRes

/**
 * The text of a toast: either given as it is, or as a string resource read when the toast is shown.
 */
sealed class ToastMessage {
    data class Text(private val text: String) : ToastMessage() {
        fun get(): String = text
    }

    data class Resource(@StringRes val resId: Int) : ToastMessage()
}
