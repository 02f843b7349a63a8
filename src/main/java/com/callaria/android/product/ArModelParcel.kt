/*
 * Parcelable form of an AR model: the glb string plus an optional size, convertible to and from
 * ArModel. The nullable size is written as an int flag, 0 when absent, or 1 followed by the size's
 * own fields. The creator reads the glb string first, then checks the flag to decide whether to
 * read the size.
 */
package com.callaria.android.product

import android.os.Parcel
import android.os.Parcelable
import app.catalog.ArModel
import com.callaria.android.data.entity.Mappable

data class ArModelParcel(
    val glb: String,
    val modelSize: ArModelSizeParcel?,
) : Parcelable, Mappable<ArModel> {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(glb)
        // The flag lets the reader tell an absent size apart from a size whose four strings are
        // all null.
        if (modelSize == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            modelSize.writeToParcel(out, flags)
        }
    }

    override fun map(): ArModel {
        return ArModel(glb, modelSize?.map())
    }

    companion object Factory {

        @JvmField
        val CREATOR: Parcelable.Creator<ArModelParcel> = ParcelCreator()

        fun fromArModel(arModel: ArModel): ArModelParcel {
            return ArModelParcel(
                glb = arModel.glb,
                modelSize = arModel.size?.let(ArModelSizeParcel.Factory::fromArModelSize),
            )
        }
    }

    private class ParcelCreator : Parcelable.Creator<ArModelParcel> {

        override fun createFromParcel(parcel: Parcel): ArModelParcel {
            return ArModelParcel(
                glb = parcel.readString()!!,
                modelSize = if (parcel.readInt() == 0) {
                    null
                } else {
                    ArModelSizeParcel.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<out ArModelParcel?> {
            return arrayOfNulls(size)
        }
    }
}
