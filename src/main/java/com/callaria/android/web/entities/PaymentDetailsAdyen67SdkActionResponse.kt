/*
 * Keeps action data as a raw JsonObject, left for later parsing.
 */
package com.callaria.android.web.entities

import com.google.gson.JsonObject

data class PaymentDetailsAdyen67SdkActionResponse(
    val actionData: JsonObject
)
