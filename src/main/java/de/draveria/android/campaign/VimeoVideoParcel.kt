/*
 * Wraps a Vimeo video for Parcel transport and converts it to and from the domain VimeoVideo. The
 * nested file and image parcels are written inline rather than as separate Parcelables.
 * createFromParcel therefore calls their CREATORs directly at the same position. The full sequence
 * is duration, file fields, image fields, source name and aspect ratio, and writer and reader must
 * keep it in step.
 */
package de.draveria.android.campaign

import android.os.Parcel
import android.os.Parcelable
import de.draveria.domain.entities.campaign.VimeoVideo
import de.draveria.domain.entities.campaign.VimeoVideoSource

data class VimeoVideoParcel(
    val duration: Int,
    val videoMediaItem: VimeoVideoFileParcel,
    val image: VimeoImageParcel,
    val source: VimeoVideoSource,
    val aspectRatio: Float,
) : Parcelable {
    fun toVideo(): VimeoVideo =
        VimeoVideo(
            duration, videoMediaItem.toMediaItem(), image.toModel(), source, aspectRatio,
        )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(duration)
        // Writes the nested fields inline with no class marker. The reader consumes them with
        // VimeoVideoFileParcel.CREATOR at this same point.
        videoMediaItem.writeToParcel(out, flags)
        image.writeToParcel(out, flags)
        // The enum travels by name. On read, valueOf throws IllegalArgumentException if the name
        // no longer matches a VimeoVideoSource constant.
        out.writeString(source.name)
        out.writeFloat(aspectRatio)
    }

    override fun describeContents() = 0

    companion object {
        fun fromVideo(vimeoVideo: VimeoVideo): VimeoVideoParcel = VimeoVideoParcel(
            vimeoVideo.duration,
            VimeoVideoFileParcel.fromMediaItem(vimeoVideo.videoMediaItem),
            VimeoImageParcel.fromVimeoImage(vimeoVideo.image),
            vimeoVideo.source,
            vimeoVideo.aspectRatio,
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<VimeoVideoParcel> {
            // run makes readInt, readString and readFloat act on parcel. They interleave with the
            // nested CREATOR calls, which consume their own fields from the same read position.
            override fun createFromParcel(parcel: Parcel): VimeoVideoParcel =
                parcel.run {
                    VimeoVideoParcel(
                        readInt(),
                        VimeoVideoFileParcel.CREATOR.createFromParcel(parcel),
                        VimeoImageParcel.CREATOR.createFromParcel(parcel),
                        VimeoVideoSource.valueOf(readString()!!),
                        readFloat(),
                    )
                }

            override fun newArray(size: Int): Array<VimeoVideoParcel?> = arrayOfNulls(size)
        }
    }
}
