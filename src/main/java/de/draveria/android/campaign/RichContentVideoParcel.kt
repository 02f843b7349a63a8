/*
 * Parcels a RichContentVideo, which holds only a Vimeo video, by delegating everything to
 * VimeoVideoParcel. writeToParcel writes just that child's data and createFromParcel reads it back
 * with VimeoVideoParcel.CREATOR. fromRichContentVideo and toModel convert through
 * VimeoVideoParcel.fromVideo and toVideo.
 */
package de.draveria.android.campaign

import android.os.Parcel
import android.os.Parcelable
import de.draveria.domain.entities.campaign.richcontent.RichContentVideo

/**
 * Data class that is mirroring the RichContentVideo
 * from the Domain Module
 */
data class RichContentVideoParcel(
    private val vimeoVideoFileParcel: VimeoVideoParcel
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RichContentVideoParcel> = object :
            Parcelable.Creator<RichContentVideoParcel> {
            // No fields of its own are written, so the parcel contents are exactly one
            // VimeoVideoParcel record, and reading it needs no count or marker.
            override fun createFromParcel(parcel: Parcel): RichContentVideoParcel {
                return RichContentVideoParcel(
                    vimeoVideoFileParcel = VimeoVideoParcel.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<RichContentVideoParcel?> {
                return arrayOfNulls(size)
            }
        }

        fun fromRichContentVideo(richContentVideo: RichContentVideo): RichContentVideoParcel {
            return RichContentVideoParcel(
                vimeoVideoFileParcel = VimeoVideoParcel.fromVideo(richContentVideo.vimeoVideo)
            )
        }
    }

    override fun describeContents(): Int = 0

    fun toModel(): RichContentVideo {
        return RichContentVideo(
            vimeoVideo = vimeoVideoFileParcel.toVideo()
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        vimeoVideoFileParcel.writeToParcel(parcel, flags)
    }
}
