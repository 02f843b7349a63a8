/*
 * Sealed set of actions a web page message can trigger: counter refreshes, navigation and UI
 * events, payment hand-offs and tracking. These let callers match exhaustively with a when.
 */
package webmessage

import de.draveria.shared.web.entities.Datalayer
import com.callaria.android.web.entities.ShareChannel

sealed class WebMessageAction {
    /**
     * Both counter refreshes are payload-free singletons; the mapper emits them only when the
     * message is a string.
     */
    sealed class RefreshCounter : WebMessageAction() {
        object RefreshWishlistCounter : RefreshCounter()
        object RefreshCartCounter : RefreshCounter()
    }

    sealed class Event : WebMessageAction() {
        data class OnOrderSuccess(
            val dataLayerMap: Map<*, *>,
            val dataLayer: Datalayer?
        ) : Event()

        data class DisplayMessage(
            val text: String,
            val type: String
        ) : Event()

        /**
         * The channels come from the web message itself, not its payload, and may be null.
         */
        data class Share(val channels: HashMap<String, ShareChannel>?) : Event()

        data class ShowOrders(val url: String) : Event()

        data class ShowOverlay(val url: String) : Event()

        /**
         * The mapper never sets listingName, so it stays null for mapped messages.
         */
        data class ShowProduct(
            val sku: String,
            val listingName: String? = null
        ) : Event()

        data class ShowCheckout(val url: String) : Event()

        data class ShowLogin(val nextUrl: String) : Event()

        data class CloseLogin(
            val username: String,
            val password: String
        ) : Event()

        data class CloseLoginAfterPasswordChange(
            val username: String,
            val password: String
        ) : Event()

        object CloseCurrentAndShowCart : Event()

        object ShowCdp : Event()

        object ShowHome : Event()
    }

    /**
     * Payment events keep the raw payload map so the payment handler can read its own keys.
     */
    sealed class PaymentEvent : WebMessageAction() {
        data class PaypalTokenizePaymentStarted(val messageMap: Map<*, *>) : PaymentEvent()

        data class AdyenSdk67HandleAction(val messageMap: Map<*, *>) : PaymentEvent()
    }

    /**
     * Declared at the top of the hierarchy but extends Event, so any when over Event subtypes must
     * also handle TrackData.
     */
    data class TrackData(
        val dataLayerMap: Map<*, *>,
        val dataLayer: Datalayer?
    ) : Event()
}
