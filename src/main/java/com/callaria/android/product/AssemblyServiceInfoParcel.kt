/*
 * Parcelable wrapper for an assembly service's popup link, convertible to and from
 * AssemblyServiceInfo.
 */
package com.callaria.android.product

import android.os.Parcel
import android.os.Parcelable
import app.catalog.AssemblyServiceInfo
import com.callaria.android.data.entity.Mappable

data class AssemblyServiceInfoParcel(
    val popupLink: String,
) : Parcelable, Mappable<AssemblyServiceInfo> {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(popupLink)
    }

    override fun map(): AssemblyServiceInfo = AssemblyServiceInfo(popupLink)

    companion object Factory {

        @JvmField
        val CREATOR: Parcelable.Creator<AssemblyServiceInfoParcel> = ParcelCreator()

        fun fromAssemblyServiceInfo(assemblyServiceInfo: AssemblyServiceInfo): AssemblyServiceInfoParcel {
            return AssemblyServiceInfoParcel(assemblyServiceInfo.popupLink)
        }
    }

    private class ParcelCreator : Parcelable.Creator<AssemblyServiceInfoParcel> {

        /**
         * The link is asserted non-null, so a parcel holding a null string here throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): AssemblyServiceInfoParcel {
            return AssemblyServiceInfoParcel(
                popupLink = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<out AssemblyServiceInfoParcel?> {
            return arrayOfNulls(size)
        }
    }
}
