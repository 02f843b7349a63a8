package adyen

import com.google.gson.JsonObject as l_2

interface PaymentActionHandler {
    /**
     * The client key is passed with each action rather than stored.
     */
    fun handleAdyenAction(adyenJsonObject: l_2, clientKey: String)
    fun trackAction(action: String, label: String)
    fun setClientAuthorization(clientAuthorization: String)
}
