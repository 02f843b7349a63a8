/*
 * Holds one error message string as an immutable value type.
 */
package de.draveria.shared.web.entities

data class PaymentDetailsAdyen67SdkErrorResponse(val error: String)
