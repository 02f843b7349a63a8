/*
 * Keeps the payload as a raw Gson JsonObject rather than typed fields.
 */
package com.callaria.android.web.entities

import com.google.gson.JsonObject

data class PayPalPaymentDetails(
    val payload: JsonObject
)
