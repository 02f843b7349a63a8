/*
 * PayPal payment details that keep the payload as an unparsed JSON object.
 */
package de.draveria.shared.web.entities

import com.google.gson.JsonObject

data class PayPalPaymentDetails(val payload: JsonObject)
