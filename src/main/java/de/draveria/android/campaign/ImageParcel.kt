/*
 * Wraps the domain Image, a URL with integer width and height, so that it can pass through a
 * Parcel. fromImage and toModel map to and from the domain type, and writeToParcel writes url,
 * width and height in the order CREATOR reads them back.
 */
package de.draveria.android.campaign

import android.os.Parcel
import android.os.Parcelable
import de.draveria.domain.entities.Image

data class ImageParcel(
    private val url: String,
    private val width: Int,
    private val height: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageParcel> = object :
            Parcelable.Creator<ImageParcel> {
            // Because url is non-null, a null string in the parcel makes the !! throw.
            override fun createFromParcel(parcel: Parcel): ImageParcel = ImageParcel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<ImageParcel?> = arrayOfNulls(size)
        }

        fun fromImage(image: Image): ImageParcel {
            return ImageParcel(
                url = image.url,
                width = image.width,
                height = image.height
            )
        }
    }

    fun toModel(): Image {
        return Image(
            url = url,
            width = width,
            height = height
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }
}
