/*
 * Sealed snackbar visuals with three kinds, each carrying a ToastMessage. The add-to-cart kind
 * also holds an image URL and an action. Because the hierarchy is sealed, the when expressions
 * over it can be exhaustive.
 */
package de.draveria.android.dragonfly.ui.toast

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import app.navigation.ToastAction
import app.navigation.ToastMessage

sealed class ToastVisuals(open val customMessage: ToastMessage) : SnackbarVisuals {
    data class SuccessVisuals(override val customMessage: ToastMessage) : ToastVisuals(customMessage)
    data class ErrorVisuals(override val customMessage: ToastMessage) : ToastVisuals(customMessage)

    data class AddToCartVisuals(
        override val customMessage: ToastMessage,
        val imageUrl: String,
        val action: ToastAction
    ) :
        ToastVisuals(customMessage)

    /**
     * Every kind shares these SnackbarVisuals values: no action label, a short duration and no
     * dismiss action.
     */
    override val actionLabel: String? = null
    override val duration: SnackbarDuration = SnackbarDuration.Short
    override val withDismissAction: Boolean = false
    /**
     * Always empty, so the toast text lives only in customMessage, which ToastMessage.getString
     * can resolve.
     */
    override val message: String = ""
}
