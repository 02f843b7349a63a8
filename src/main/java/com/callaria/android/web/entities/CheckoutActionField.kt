/*
 * Holds a checkout action's step and option, both as nullable strings.
 */
package com.callaria.android.web.entities

data class CheckoutActionField(
    val step: String?,
    val option: String?
)
