/*
 * Parcels a VimeoImage, two URL strings named url and urlWithPlayButton plus an integer width and
 * height. fromVimeoImage and toModel map field by field to and from the domain type. writeToParcel
 * writes url, urlWithPlayButton, width and height, and CREATOR reads them back in that same order.
 */
package de.draveria.android.campaign

import android.os.Parcel
import android.os.Parcelable
import de.draveria.domain.entities.campaign.VimeoImage

data class VimeoImageParcel(
    private val url: String,
    private val urlWithPlayButton: String,
    private val width: Int,
    private val height: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VimeoImageParcel> = object :
            Parcelable.Creator<VimeoImageParcel> {
            // Both strings are non-null, so each !! throws a NullPointerException if a null is
            // read; the argument order is url, urlWithPlayButton, width, height.
            override fun createFromParcel(parcel: Parcel): VimeoImageParcel =
                VimeoImageParcel(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<VimeoImageParcel?> = arrayOfNulls(size)
        }

        fun fromVimeoImage(image: VimeoImage): VimeoImageParcel {
            return VimeoImageParcel(
                url = image.url,
                urlWithPlayButton = image.urlWithPlayButton,
                width = image.width,
                height = image.height,
            )
        }
    }

    fun toModel(): VimeoImage {
        return VimeoImage(
            url = url,
            urlWithPlayButton = urlWithPlayButton,
            width = width,
            height = height
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(urlWithPlayButton)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }
}
