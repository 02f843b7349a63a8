/*
 * Navigation arguments for the cart timer dialog, holding an optional delivery message. fromBundle
 * returns null for the message when the bundle has no "delivery_message" key.
 */
package cart

import android.os.Bundle
import androidx.navigation.NavArgs

data class CartTimerDialogArgs(
    val deliveryMessage: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CartTimerDialogArgs {
            bundle.setClassLoader(CartTimerDialogArgs::class.java.classLoader)
            var deliveryMessage: String? = null
            if (bundle.containsKey("delivery_message")) {
                deliveryMessage = bundle.getString("delivery_message")
            }
            return CartTimerDialogArgs(deliveryMessage)
        }
    }
}
