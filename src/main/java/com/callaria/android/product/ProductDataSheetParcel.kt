/*
 * Parcels a data sheet's text and URL and maps to and from ProductDataSheet.
 */
package com.callaria.android.product

import android.os.Parcel
import android.os.Parcelable
import app.catalog.ProductDataSheet
import com.callaria.android.data.entity.Mappable

internal data class ProductDataSheetParcel(
        val text: String,
        val url: String
) : Parcelable, Mappable<ProductDataSheet> {
    override fun map(): ProductDataSheet {
        return ProductDataSheet(text, url)
    }

    override fun describeContents(): Int = 0

    /**
     * The text is written first and the URL second, and createFromParcel reads them back in that
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(text)
            writeString(url)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDataSheetParcel> = ParcelCreator()

        fun fromProductDataSheet(productDataSheet: ProductDataSheet): ProductDataSheetParcel =
                ProductDataSheetParcel(productDataSheet.text, productDataSheet.url)
    }

    private class ParcelCreator : Parcelable.Creator<ProductDataSheetParcel> {
        override fun createFromParcel(parcel: Parcel): ProductDataSheetParcel {
            // Both strings are asserted non-null, matching the two non-null properties.
            return ProductDataSheetParcel(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProductDataSheetParcel?> {
            return arrayOfNulls(size)
        }
    }
}
