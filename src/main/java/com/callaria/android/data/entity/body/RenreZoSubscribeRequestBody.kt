/*
 * Subscription request payload pairing an email address with a simpleSku.
 */
package com.callaria.android.data.entity.body

data class RenreZoSubscribeRequestBody(
    val email: String,
    val simpleSku: String
)
