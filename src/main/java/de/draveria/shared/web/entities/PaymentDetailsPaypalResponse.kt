package de.draveria.shared.web.entities

import com.google.gson.JsonObject as l_2

/**
 * The payload stays an l_2 and is not mapped into typed fields.
 */
data class PaymentDetailsPaypalResponse(val payload: l_2)
