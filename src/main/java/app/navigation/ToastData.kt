/*
 * Toast payloads: success and error toasts carry only a message, while add-to-cart toasts also
 * carry an image URL and an action.
 */
package app.navigation

sealed class ToastData(open val message: ToastMessage) {
    data class SuccessToast(override val message: ToastMessage) : ToastData(message)
    data class ErrorToast(override val message: ToastMessage) : ToastData(message)
    data class AddToCartToast(
        override val message: ToastMessage,
        val imageUrl: String,
        val action: ToastAction,
    ) : ToastData(message)
}
