/*
 * Holds a single error message, declared as a non-nullable string.
 */
package com.callaria.android.web.entities

data class PaymentDetailsAdyen67SdkErrorResponse(
    val error: String
)
