/*
 * Price as received, with value and currency kept as strings, mapped field by field to the domain
 * price.
 */
package com.callaria.android.data.entity.dto

import app.catalog.Price2
import com.callaria.android.data.entity.Mappable
import com.google.gson.annotations.SerializedName

data class PriceDto(
    val value: String,
    val currency: String,
    @SerializedName("formatted_value")
    val formatted: String?,
    val color: String?
) : Mappable<Price2> {

    /**
     * The formatted text stays nullable, while a missing color becomes an empty string.
     */
    override fun map(): Price2 = Price2(
        value,
        currency,
        formatted,
        color.orEmpty()
    )
}
