/*
 * Generic wrapper that places any payload type T under one detail field.
 */
package com.callaria.android.web.entities

data class PaymentDetailsResponse<T>(
    val detail: T,
)
