/*
 * Parcels an image's path, width and height, and maps to and from Image2 field by field.
 */
package com.callaria.android.product

import android.os.Parcel
import android.os.Parcelable
import app.catalog.Image2
import com.callaria.android.data.entity.Mappable

data class ImageParcel(
        val path: String,
        val width: Int,
        val height: Int
) : Parcelable, Mappable<Image2> {
    override fun map(): Image2 = Image2(path, width, height)

    override fun describeContents(): Int = 0

    /**
     * The order is path, width, height. Since width and height are both ints, swapping them on the
     * read side would not fail, only transpose the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(path)
            writeInt(width)
            writeInt(height)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageParcel> = ParcelCreator()

        fun fromImage(image: Image2) = ImageParcel(image.path, image.width, image.height)
    }

    private class ParcelCreator : Parcelable.Creator<ImageParcel> {
        /**
         * Fields are read positionally in write order. The path is asserted non-null.
         */
        override fun createFromParcel(parcel: Parcel) =
                ImageParcel(
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt()
                )

        override fun newArray(size: Int): Array<ImageParcel?> {
            return arrayOfNulls(size)
        }
    }
}
