/*
 * Carries a single PayPalPaymentDetails object under the detail key.
 */
package com.callaria.android.web.entities

data class PayPalPaymentResponse(
    val detail: PayPalPaymentDetails
)
