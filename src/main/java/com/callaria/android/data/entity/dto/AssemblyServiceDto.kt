package com.callaria.android.data.entity.dto

import app.catalog.AssemblyService
import com.callaria.android.data.entity.Mappable

private const val PRICE_FORMAT_PLACEHOLDER = "%s"

data class AssemblyServiceDto(
    val title: String?,
    val text: String?,
    val price: String?
) : Mappable<AssemblyService?> {
    /**
     * Null without a title; a text lacking "%s" also gives null, so "Assembly for %s" passes but
     * "Assembly" does not.
     */
    override fun map(): AssemblyService? =
        title?.let {
            val placeholderText = text
            // The text is only usable when it has a slot for the price
            if (placeholderText?.contains(PRICE_FORMAT_PLACEHOLDER) == true) {
                AssemblyService(title, placeholderText)
            } else {
                null
            }
        }
}
