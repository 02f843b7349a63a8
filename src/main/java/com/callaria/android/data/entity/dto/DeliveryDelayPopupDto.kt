/*
 * Holds the popup header and text, which DeliveryDelayInfoDto requires.
 */
package com.callaria.android.data.entity.dto

data class DeliveryDelayPopupDto(
    val header: String?,
    val text: String?
)
