/*
 * Wraps a deeplink's optional text and required value as a Parcelable and converts it to and from
 * the domain Deeplink, writing and reading the two strings in the same order.
 */
package de.draveria.android.campaign

import android.os.Parcel
import android.os.Parcelable
import de.draveria.domain.entities.campaign.ci.Deeplink

data class DeeplinkParcel(
    val text: String?,
    val value: String
) : Parcelable {

    fun toDeeplink() = Deeplink(text, value)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(value)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Returns null for a null deeplink instead of building a parcel.
         */
        fun fromDeeplink(deeplink: Deeplink?) =
            deeplink?.let { DeeplinkParcel(deeplink.text, deeplink.value) }

        @JvmField
        val CREATOR: Parcelable.Creator<DeeplinkParcel> = DeeplinkCreator()
    }

    class DeeplinkCreator : Parcelable.Creator<DeeplinkParcel> {
        /**
         * The cast throws if value was stored as null.
         */
        override fun createFromParcel(parcel: Parcel) = DeeplinkParcel(
            parcel.readString(),
            parcel.readString() as String
        )

        override fun newArray(size: Int): Array<DeeplinkParcel?> = arrayOfNulls(size)
    }
}
