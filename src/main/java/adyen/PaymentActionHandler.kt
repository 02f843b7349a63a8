/*
 * Declares callbacks for handling Adyen payment actions, tracking them, and setting the client
 * authorization.
 */
package adyen

import com.google.gson.JsonObject

interface PaymentActionHandler {
    fun handleAdyenAction(adyenJsonObject: JsonObject, clientKey: String)
    fun trackAction(action: String, label: String)
    fun setClientAuthorization(clientAuthorization: String)
}
