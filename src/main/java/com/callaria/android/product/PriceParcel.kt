/*
 * Parcels a price as four strings (amount, currency, formatted text and colour) and maps to and
 * from Price2 field by field.
 */
package com.callaria.android.product

import android.os.Parcel
import android.os.Parcelable
import app.catalog.Price2
import com.callaria.android.data.entity.Mappable

internal data class PriceParcel(
        val amount: String,
        val currency: String,
        val formatted: String?,
        val color: String
) : Parcelable, Mappable<Price2> {
    override fun map() = Price2(
            amount = amount,
            currency = currency,
            formatted = formatted,
            color = color
    )

    override fun describeContents() = 0

    /**
     * writeString accepts null, so a missing formatted text goes through. The reader expects this
     * exact order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(amount)
            writeString(currency)
            writeString(formatted)
            writeString(color)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceParcel> = ParcelCreator()

        fun fromPrice(price: Price2) = PriceParcel(
                amount = price.amount,
                currency = price.currency,
                formatted = price.formatted,
                color = price.color
        )
    }

    private class ParcelCreator : Parcelable.Creator<PriceParcel> {
        override fun createFromParcel(parcel: Parcel): PriceParcel {
            // Arguments follow the write order. Every string except the third is asserted
            // non-null, so only formatted may come back null.
            return PriceParcel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PriceParcel?> {
            return arrayOfNulls(size)
        }

    }
}
