/*
 * Parcels a RichContentImage as one nested ImageParcel followed by a counted list of
 * HotSpotParcels, all on the same parcel. Each side delegates to the children's writeToParcel and
 * CREATOR, and fromRichContentImage and toModel map the image and each hotspot one by one.
 */
package de.draveria.android.campaign

import android.os.Parcel
import android.os.Parcelable
import de.draveria.domain.entities.campaign.richcontent.RichContentImage

/**
 * Data class that is mirroring the RichContentImage
 * from the Domain Module
 */
data class RichContentImageParcel(
    private val image: ImageParcel,
    private val hotspots: List<HotSpotParcel>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RichContentImageParcel> = object :
            Parcelable.Creator<RichContentImageParcel> {
            // The children are read inline from the same parcel with no type marker, so the image
            // record must come first, exactly as it was written.
            override fun createFromParcel(parcel: Parcel): RichContentImageParcel =
                RichContentImageParcel(
                    image = ImageParcel.CREATOR.createFromParcel(parcel),
                    hotspots = parcel.readInt().let { count ->
                        ArrayList<HotSpotParcel>(count).apply {
                            // The count is read first and sizes the list. For two hotspots the
                            // parcel holds 2 followed by two records of a link and four floats,
                            // and a count of 0 yields an empty list.
                            repeat(count) {
                                add(HotSpotParcel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )

            override fun newArray(size: Int): Array<RichContentImageParcel?> = arrayOfNulls(size)
        }

        fun fromRichContentImage(richContentImage: RichContentImage): RichContentImageParcel {
            return RichContentImageParcel(
                image = ImageParcel.fromImage(richContentImage.image),
                hotspots = richContentImage.hotspots.map {
                    HotSpotParcel.fromHotspot(it)
                }
            )
        }
    }

    fun toModel(): RichContentImage {
        return RichContentImage(
            image = image.toModel(),
            hotspots = hotspots.map {
                it.toModel()
            }
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        image.writeToParcel(parcel, flags)
        // The size goes before the items so that createFromParcel knows how many HotSpotParcel
        // records follow.
        parcel.writeInt(hotspots.size)
        hotspots.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
