/*
 * PayPal response that wraps a single detail object.
 */
package de.draveria.shared.web.entities

data class PayPalPaymentResponse(val detail: PayPalPaymentDetails)
