/*
 * Moves one Vimeo video file's quality, type, size and two links through an Android Parcel, and
 * converts it to and from the domain VimeoVideoMediaItem. A Parcel is read back by position, so
 * writeToParcel and CREATOR.createFromParcel must handle the six fields in the same order, with
 * the strings and ints interleaved exactly as written.
 */
package de.draveria.android.campaign

import android.os.Parcel
import android.os.Parcelable
import de.draveria.domain.entities.campaign.VimeoVideoMediaItem

data class VimeoVideoFileParcel(
    private val quality: String,
    private val type: String,
    private val width: Int,
    private val height: Int,
    private val link: String,
    private val linkSecure: String,
) : Parcelable {
    fun toMediaItem(): VimeoVideoMediaItem = VimeoVideoMediaItem(quality, type, width, height, link, linkSecure)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(quality)
        out.writeString(type)
        out.writeInt(width)
        out.writeInt(height)
        out.writeString(link)
        out.writeString(linkSecure)
    }

    override fun describeContents() = 0

    companion object {

        fun fromMediaItem(vimeoVideoMediaItem: VimeoVideoMediaItem): VimeoVideoFileParcel =
            VimeoVideoFileParcel(
                vimeoVideoMediaItem.quality,
                vimeoVideoMediaItem.type,
                vimeoVideoMediaItem.width,
                vimeoVideoMediaItem.height,
                vimeoVideoMediaItem.link,
                vimeoVideoMediaItem.linkSecure,
            )

        @JvmField
        val CREATOR = object : Parcelable.Creator<VimeoVideoFileParcel> {
            // Reads the fields in exactly the order writeToParcel wrote them. The !! assertions
            // hold because writeToParcel only writes the non-null String properties.
            override fun createFromParcel(parcel: Parcel): VimeoVideoFileParcel = VimeoVideoFileParcel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<out VimeoVideoFileParcel?> = arrayOfNulls(size)
        }
    }
}
