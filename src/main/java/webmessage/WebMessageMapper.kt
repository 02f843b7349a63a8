/*
 * Turns a shop web message into a WebMessageAction by switching on its action name and checking
 * that the payload has the shape that action needs. Payloads that Gson parsed into a LinkedTreeMap
 * count as maps, and String payloads count as strings. If the payload has the wrong shape or the
 * action name is unknown, the result is null instead of an exception, so null means the message
 * produced no action.
 */
package webmessage

import com.google.gson.internal.LinkedTreeMap
import de.draveria.shared.web.entities.ShopWebMessage
import java.util.concurrent.ConcurrentHashMap

class WebMessageMapper {
    fun toAction(webMessage: ShopWebMessage): WebMessageAction? {
        // Computed once for every action and null unless the payload is a LinkedTreeMap; null
        // values are filtered out because ConcurrentHashMap rejects them, so a JSON null key reads
        // back as missing.
        val messageMap = webMessage.message.asMap()
        // For the singleton actions, the string payload only acts as a presence check, and its
        // content is discarded.
        val action = when (webMessage.action) {
            "refreshCartCounter" -> webMessage.message.asString()
                ?.let { WebMessageAction.RefreshCounter.RefreshCartCounter }

            "refreshWishlistCounter" -> webMessage.message.asString()
                ?.let { WebMessageAction.RefreshCounter.RefreshWishlistCounter }

            "updateDataLayer" -> {
                // The event key picks the action: {"event":"checkoutSuccess"} gives
                // OnOrderSuccess, and any other value, including a missing key, gives TrackData.
                messageMap?.let { dataLayerMap ->
                    when (dataLayerMap["event"]) {
                        "checkoutSuccess" -> WebMessageAction.Event.OnOrderSuccess(
                            dataLayerMap,
                            webMessage.datalayer
                        )
                        else -> WebMessageAction.TrackData(dataLayerMap, webMessage.datalayer)
                    }
                }
            }

            "displayMessage" -> {
                // A missing key becomes the text "null" here, because toString is called on a null
                // lookup.
                messageMap?.let { messageMap ->
                    WebMessageAction.Event.DisplayMessage(
                        text = messageMap["text"].toString(),
                        type = messageMap["type"].toString()
                    )
                }
            }

            "showNativeShare" -> {
                // The map is only required to be present; the share channels are read from
                // webMessage.channels instead.
                messageMap?.let {
                    WebMessageAction.Event.Share(
                        webMessage.channels
                    )
                }
            }

            "showMyOrders" -> {
                webMessage.message.asString()
                    ?.let { WebMessageAction.Event.ShowOrders(it) }
            }

            "showTermsAndConditions",
            "showPrivacyPolicyCredit",
            "showPrivacyPolicy",
            "showOverlay" -> {
                // These four action names share one action, and the string payload becomes the
                // URL.
                webMessage.message.asString()
                    ?.let { WebMessageAction.Event.ShowOverlay(it) }
            }

            "showProduct" -> {
                webMessage.message.asString()
                    ?.let { WebMessageAction.Event.ShowProduct(it) }
            }

            "showCheckout" -> {
                webMessage.message.asString()?.let { WebMessageAction.Event.ShowCheckout(it) }
            }

            "hideLogin" -> {
                // The credentials come from the email and password keys; if a key is absent, the
                // field becomes "null".
                messageMap?.let { dataLayerMap ->
                    WebMessageAction.Event.CloseLogin(
                        username = dataLayerMap["email"].toString(),
                        password = dataLayerMap["password"].toString()
                    )
                }
            }


            "hideLoginAfterPasswordChange" -> {
                messageMap?.let { dataLayerMap ->
                    WebMessageAction.Event.CloseLoginAfterPasswordChange(
                        username = dataLayerMap["email"].toString(),
                        password = dataLayerMap["password"].toString()
                    )
                }
            }

            "showLogin" -> {
                webMessage.message.asString()?.let {
                    WebMessageAction.Event.ShowLogin(it)
                }
            }

            "startAdyenSdk67HandleAction" -> {
                // The whole filtered map is passed on unchanged, and no keys are checked here.
                messageMap?.let {
                    WebMessageAction.PaymentEvent.AdyenSdk67HandleAction(it)
                }
            }

            "paypalTokenizePayment" -> {
                messageMap?.let {
                    WebMessageAction.PaymentEvent.PaypalTokenizePaymentStarted(it)
                }
            }

            "closeCurrentAndShowCart" -> webMessage.message.asString()
                ?.let { WebMessageAction.Event.CloseCurrentAndShowCart }

            "showCDP" -> webMessage.message.asString()
                ?.let { WebMessageAction.Event.ShowCdp }

            "showHome" -> webMessage.message.asString()
                ?.let { WebMessageAction.Event.ShowHome }

            else -> null
        }
        // Null here covers both unknown action names and payloads of the wrong type.
        return action
    }

    companion object

    // JSON objects arrive from Gson as LinkedTreeMap; they are copied into a ConcurrentHashMap
    private fun Any?.asMap() = (this as? LinkedTreeMap<*, *>)?.let { ConcurrentHashMap(it.filterValues { value -> value != null }) }
    /**
     * Any payload that is not a String, including null, becomes null, and the calling branch then
     * produces no action.
     */
    private fun Any?.asString() = this as? String
}
