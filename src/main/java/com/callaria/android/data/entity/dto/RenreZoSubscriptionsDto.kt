/*
 * Carries a nullable list of product strings and a nullable message.
 */
package com.callaria.android.data.entity.dto

data class RenreZoSubscriptionsDto(
    val products: List<String>?,
    val message: String?
)
