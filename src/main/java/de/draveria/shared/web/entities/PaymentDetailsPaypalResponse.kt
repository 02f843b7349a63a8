package de.draveria.shared.web.entities

import com.google.gson.JsonObject

/**
 * The payload stays a JsonObject and is not mapped into typed fields.
 */
data class PaymentDetailsPaypalResponse(val payload: JsonObject)
