/*
 * Sealed hierarchy of messages from UI to view model, split into UiAction and UiEvent so that
 * ViewModelDispatcher can route each kind through its own method. Because both branches are
 * sealed, a when over either one is exhaustive, so adding a subtype forces every such when to
 * handle it. Most cases are data classes carrying URLs, credentials or raw bridge maps, and the
 * cases without data are singleton objects.
 */
package ui2

import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.web.entities.Datalayer
import com.callaria.android.web.entities.ShareChannel

sealed class UiMessage {

    sealed class UiAction : UiMessage() {
        data class CloseLogin(val username: String, val password: String) : UiAction()
        data class CloseLoginAfterPasswordChange(val username: String, val password: String) : UiAction()
        /**
         * Both maps are star-projected, so any key and value types are accepted, and dataLayer may
         * be null.
         */
        data class OnOrderSuccess(val dataLayerMap: Map<*, *>, val dataLayer: Datalayer?) : UiAction()
        object OrderDismissed : UiAction()
        object CloseAction : UiAction()
        data class Share(val channels: HashMap<String, ShareChannel>?) : UiAction()
        data class ShowMessage(val text: String, val type: String) : UiAction()
        data class StartAdyenPayment(
            val messageMap: Map<*, *>,
        ) : UiAction() {

            /**
             * Logs show this label rather than the class name, so search for it when tracing this
             * action.
             */
            override fun toString(): String = "StartAdyenSdk67PaymentAction(messageMap=$messageMap)"
        }

        data class StartPaypalTokenizePayment(
            val messageMap: Map<*, *>,
        ) : UiAction() {

            /**
             * Like StartAdyenPayment, this replaces the generated data-class toString with a fixed
             * label followed by the map.
             */
            override fun toString(): String {
                return "StartPaypalTokenizePaymentAction(messageMap=$messageMap)"
            }
        }
    }


    sealed class UiEvent : UiMessage() {
        data class OpenCheckout(val url: String) : UiEvent()
        data class OpenOrdersPage(val url: String) : UiEvent()
        /**
         * withAppRestart defaults to false, so a restart happens only when a caller passes true.
         */
        data class OpenDeeplink(
            val url: String,
            val appSpace: AppSpace,
            val withAppRestart: Boolean = false
        ) : UiEvent()

        object OpenHome : UiEvent()
        data class OpenProduct(val sku: String) : UiEvent()

        data class OpenProductByUrl(val fullUrl: String, val urlKey: String) : UiEvent()
        data class OpenWebOverlay(val url: String) : UiEvent()
        data class OpenLogin(val url: String?) : UiEvent()

        object Back : UiEvent()
    }
}
