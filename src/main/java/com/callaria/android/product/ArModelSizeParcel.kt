/*
 * Parcelable copy of an AR model's width, height, depth and length, each an optional string,
 * convertible to and from ArModelSize. ArModelParcel writes it inline, so its four strings follow
 * directly after that parcel's presence flag. The creator must read them in the same order
 * writeToParcel writes them.
 */
package com.callaria.android.product

import android.os.Parcel
import android.os.Parcelable
import app.catalog.ArModelSize
import com.callaria.android.data.entity.Mappable

data class ArModelSizeParcel(
    val width: String?,
    val height: String?,
    val depth: String?,
    val length: String?,
) : Parcelable, Mappable<ArModelSize> {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel exactly. Swapping any two fields would silently
     * exchange those dimensions on the way back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(width)
        out.writeString(height)
        out.writeString(depth)
        out.writeString(length)
    }

    override fun map(): ArModelSize {
        return ArModelSize(
            width = width,
            height = height,
            depth = depth,
            length = length,
        )
    }

    companion object Factory {

        @JvmField
        val CREATOR: Parcelable.Creator<ArModelSizeParcel> = ParcelCreator()

        fun fromArModelSize(arModelSize: ArModelSize): ArModelSizeParcel {
            return ArModelSizeParcel(
                width = arModelSize.width,
                height = arModelSize.height,
                depth = arModelSize.depth,
                length = arModelSize.length,
            )
        }
    }

    private class ParcelCreator : Parcelable.Creator<ArModelSizeParcel> {

        /**
         * None of these reads is asserted, so a null dimension survives the round trip as null.
         */
        override fun createFromParcel(parcel: Parcel): ArModelSizeParcel {
            return ArModelSizeParcel(
                width = parcel.readString(),
                height = parcel.readString(),
                depth = parcel.readString(),
                length = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<out ArModelSizeParcel?> {
            return arrayOfNulls(size)
        }
    }
}
