/*
 * Carries one delivery entry across a Parcel and maps it back to DeliveryInfo. Fields are written
 * and read in a fixed order: deliveryText, time, quantity, xmasDeliveryLabel.
 */
package com.callaria.android.product

import android.os.Parcel
import android.os.Parcelable
import app.catalog.DeliveryInfo
import com.callaria.android.data.entity.Mappable

internal data class DeliveryInfoParcel(
        val deliveryText: String,
        val time: String,
        val quantity: Int,
        val xmasDeliveryLabel: String?
) : Parcelable, Mappable<DeliveryInfo> {

    /**
     * Only four DeliveryInfo fields travel in the parcel. The others are filled with fixed
     * defaults (0, an empty string and null), so a round trip does not keep their original values.
     */
    override fun map(): DeliveryInfo =
            DeliveryInfo(0, quantity, deliveryText, time, "", null, xmasDeliveryLabel)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deliveryText)
        out.writeString(time)
        out.writeInt(quantity)
        out.writeString(xmasDeliveryLabel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryInfoParcel> = ParcelCreator()

        /**
         * Only the first entry of the list is kept, and an empty list yields null. For example, a
         * two-entry list parcels just its first entry.
         */
        fun fromDeliveryInfo(deliveryInfo: List<DeliveryInfo>): DeliveryInfoParcel? =
            if (deliveryInfo.isNotEmpty()) {
                DeliveryInfoParcel(deliveryInfo.first().deliveryText, deliveryInfo.first().time, deliveryInfo.first().quantity, deliveryInfo.first().xmasDeliveryLabel)
            } else {
                null
            }
    }

    private class ParcelCreator : Parcelable.Creator<DeliveryInfoParcel> {
        /**
         * Reads must follow the write order. The two leading strings are asserted non-null, while
         * the label may be null.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryInfoParcel {
            return DeliveryInfoParcel(
                    deliveryText = parcel.readString()!!,
                    time = parcel.readString()!!,
                    quantity = parcel.readInt(),
                    xmasDeliveryLabel = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeliveryInfoParcel?> {
            return arrayOfNulls(size)
        }
    }
}
