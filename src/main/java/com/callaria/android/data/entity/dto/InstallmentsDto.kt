/*
 * Maps installment data to an Installments value, which needs a price that maps and carries
 * optional texts and a popup URL.
 */
package com.callaria.android.data.entity.dto

import app.catalog.Installments
import com.callaria.android.data.entity.Mappable
import com.google.gson.annotations.SerializedName

data class InstallmentsDto(
    @field:SerializedName("display_text") val displayText: InstallmentsDisplayNameDto?,
    val price: PriceDto?,
    val links: List<LinkDto>?
) : Mappable<Installments> {

    override fun map(): Installments? {
        // A missing price, or one that maps to null, makes the whole result null.
        val mappedPrice = price?.map() ?: return null
        // The first webview_popup href gets the device parameter appended with & as it stands, so
        // a?x=1 becomes a?x=1&device=androidapp.
        val popupUrl =
            links?.find { it.rel == "webview_popup" }?.href?.let { "$it$DEVICE_QUERY_PARAMETER" }

        // Both texts stay null when display_text is absent.
        return Installments(displayText?.plp, displayText?.pdp, mappedPrice, popupUrl)
    }

    companion object {
        private const val DEVICE_QUERY_PARAMETER = "&device=androidapp"
    }
}
