/*
 * Wraps a single value of any type parameter T as detail.
 */
package de.draveria.shared.web.entities

data class PaymentDetailsResponse<T>(val detail: T)
