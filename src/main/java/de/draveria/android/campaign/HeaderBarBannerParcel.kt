/*
 * Moves a header bar banner through an Android Parcel and converts it to the shared domain
 * HeaderBarBanner. writeToParcel writes six nullable strings and then an int flag, and
 * CREATOR.createFromParcel reads them back in the same order, so a field that is added or
 * reordered must change both methods together.
 */
package de.draveria.android.campaign

import android.os.Parcel
import android.os.Parcelable
import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner

data class HeaderBarBannerParcel(
    private val id: String?,
    private val name: String?,
    private val text: String?,
    private val backgroundColor: String?,
    private val textColor: String?,
    private val link: String?,
    private val dismissible: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeaderBarBannerParcel> = object :
            Parcelable.Creator<HeaderBarBannerParcel> {

            // The reads must follow the write order exactly; where null was written, readString
            // returns null, and the nullable fields accept it.
            override fun createFromParcel(parcel: Parcel): HeaderBarBannerParcel {
                return HeaderBarBannerParcel(
                    id = parcel.readString(),
                    name = parcel.readString(),
                    text = parcel.readString(),
                    backgroundColor = parcel.readString(),
                    textColor = parcel.readString(),
                    link = parcel.readString(),
                    dismissible = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<HeaderBarBannerParcel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The arguments are passed by position, so their order must match the parameter order of the
     * HeaderBarBanner constructor.
     */
    fun toModel(): HeaderBarBanner {
        return HeaderBarBanner(
            id,
            name,
            text,
            backgroundColor,
            textColor,
            link,
            dismissible
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(text)
        parcel.writeString(backgroundColor)
        parcel.writeString(textColor)
        parcel.writeString(link)
        // The flag is stored as an int, 1 for true and 0 for false; createFromParcel maps any
        // nonzero value back to true.
        parcel.writeInt(if (dismissible) 1 else 0)
    }
}
