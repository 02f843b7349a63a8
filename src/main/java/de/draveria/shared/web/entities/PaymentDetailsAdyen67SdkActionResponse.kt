/*
 * Adyen SDK action response that keeps its action data as a raw JSON object.
 */
package de.draveria.shared.web.entities

import com.google.gson.JsonObject

data class PaymentDetailsAdyen67SdkActionResponse(val actionData: JsonObject)
