/*
 * Parcelable pair of an assembly service's title and text, convertible to and from
 * AssemblyService.
 */
package com.callaria.android.product

import android.os.Parcel
import android.os.Parcelable
import app.catalog.AssemblyService
import com.callaria.android.data.entity.Mappable

data class AssemblyServiceParcel(
    val title: String,
    val text: String,
) : Parcelable, Mappable<AssemblyService> {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Title is written before text, and createFromParcel reads them back in that same order.
        out.writeString(title)
        out.writeString(text)
    }

    override fun map(): AssemblyService = AssemblyService(title = title, text = text)

    companion object Factory {

        @JvmField
        val CREATOR: Parcelable.Creator<AssemblyServiceParcel> = ParcelCreator()

        fun fromAssemblyService(assemblyService: AssemblyService): AssemblyServiceParcel {
            return AssemblyServiceParcel(
                title = assemblyService.title,
                text = assemblyService.text,
            )
        }
    }

    private class ParcelCreator : Parcelable.Creator<AssemblyServiceParcel> {

        /**
         * Both strings are asserted non-null, so a null in either slot throws NullPointerException
         * instead of building a partial object.
         */
        override fun createFromParcel(parcel: Parcel): AssemblyServiceParcel {
            return AssemblyServiceParcel(
                title = parcel.readString()!!,
                text = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<out AssemblyServiceParcel?> {
            return arrayOfNulls(size)
        }
    }
}
