/*
 * Builds DeliveryDelayInfo from a banner and a popup. The result exists only when both are usable.
 */
package com.callaria.android.data.entity.dto

import app.catalog.DeliveryDelayInfo

data class DeliveryDelayInfoDto(
    val banner: DeliveryDelayBannerDto?,
    val popup: DeliveryDelayPopupDto?
) {
    fun map(): DeliveryDelayInfo? {
        // Returns null if the banner is missing or maps to null, or if the popup, its header or
        // its text is missing.
        val nnBanner = banner?.map() ?: return null
        val nnPopup = popup ?: return null
        return nnPopup.header?.let { nnHeader ->
            nnPopup.text?.let { nnText ->
                DeliveryDelayInfo(
                    banner = nnBanner,
                    overlayTitle = nnHeader,
                    overlayContent = nnText
                )
            }
        }
    }
}
