/*
 * Holds an error message from an Adyen payment-details call.
 */
package de.draveria.android.web.entities

data class PaymentDetailsAdyen67SdkErrorResponse(val error: String)
