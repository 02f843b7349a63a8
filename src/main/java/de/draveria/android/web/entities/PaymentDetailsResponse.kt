/*
 * Generic envelope whose detail holds the typed payment-details body.
 */
package de.draveria.android.web.entities

data class PaymentDetailsResponse<T>(val detail: T)
