/*
 * Carries a video's link and position through an Android Parcel and converts to and from the
 * catalog Video type, with map going one way and CREATOR.fromVideo going the other.
 */
package com.callaria.android.product

import android.os.Parcel
import android.os.Parcelable
import app.catalog.Video2 as Video
import com.callaria.android.data.entity.Mappable

data class VideoParcel(
    val link: String,
    val position: Int
) : Parcelable, Mappable<Video> {

    override fun map(): Video {
        return Video(link, position)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order, link then position, must match the read order in createFromParcel, or
        // the fields come back swapped or corrupted.
        parcel.writeString(link)
        parcel.writeInt(position)
    }

    companion object CREATOR : Parcelable.Creator<VideoParcel> {
        override fun createFromParcel(parcel: Parcel): VideoParcel {
            // The link is always written as a non-null String, so the read result is asserted
            // non-null.
            return VideoParcel(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<VideoParcel?> {
            return arrayOfNulls(size)
        }

        fun fromVideo(video: Video): VideoParcel {
            return VideoParcel(video.link, video.position)
        }
    }

}
