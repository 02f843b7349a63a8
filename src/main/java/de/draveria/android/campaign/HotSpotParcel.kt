/*
 * Wraps a rich-content Hotspot, a link plus a rectangle given by a float origin and size, so that
 * it can travel in a Parcel. fromHotspot and toModel convert to and from the domain type.
 * writeToParcel and CREATOR write and read one string and then four floats in the same fixed
 * order.
 */
package de.draveria.android.campaign

import android.os.Parcel
import android.os.Parcelable
import de.draveria.domain.entities.campaign.richcontent.Hotspot

data class HotSpotParcel(
    private val link: String,
    private val originX: Float,
    private val originY: Float,
    private val width: Float,
    private val height: Float
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotSpotParcel> = object :
            Parcelable.Creator<HotSpotParcel> {
            // Because link is non-null, the !! makes a null link in the parcel throw a
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): HotSpotParcel =
                HotSpotParcel(
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat()
                )

            override fun newArray(size: Int): Array<HotSpotParcel?> = arrayOfNulls(size)
        }

        fun fromHotspot(hotspot: Hotspot): HotSpotParcel {
            return HotSpotParcel(
                hotspot.link,
                hotspot.originX,
                hotspot.originY,
                hotspot.width,
                hotspot.height
            )
        }
    }

    fun toModel(): Hotspot {
        return Hotspot(
            link = link,
            originX = originX,
            originY = originY,
            width = width,
            height = height
        )
    }

    override fun describeContents(): Int = 0

    /**
     * The field order here is the read order in createFromParcel: link, originX, originY, width,
     * height.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeFloat(originX)
        parcel.writeFloat(originY)
        parcel.writeFloat(width)
        parcel.writeFloat(height)
    }
}
