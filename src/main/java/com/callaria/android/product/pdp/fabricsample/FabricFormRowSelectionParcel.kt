/*
 * Parcel form of a selection row: a type, a required flag, a name, and a list of options. The
 * options are not written with writeParcelable. Each option's writeToParcel is called inline and
 * read back directly through the option's CREATOR, so no class names are stored and the reader
 * relies on the fixed option layout. Conversion to and from FabricFormRowSelection maps each
 * option one by one.
 */
package com.callaria.android.product.pdp.fabricsample

import android.os.Parcel
import android.os.Parcelable
import app.catalog.FabricFormRow
import app.catalog.FabricFormRowSelection

data class FabricFormRowSelectionParcel(
    private val type: String,
    private val required: Boolean,
    private val name: String,
    private val options: List<FabricFormRowSelectOptionParcel>
) : FabricFormRowParcel {

    override fun toFabricFormRow(): FabricFormRow {
        return FabricFormRowSelection(
            type = type,
            required = required,
            name = name,
            options = options.map { original -> original.toOption() }
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FabricFormRowSelectionParcel> =
            FabricFormRowSelectionCreator()

        fun fromSelectComponent(selectComponent: FabricFormRowSelection): FabricFormRowSelectionParcel {
            return FabricFormRowSelectionParcel(
                type = selectComponent.type,
                required = selectComponent.required,
                name = selectComponent.name,
                options = selectComponent.options.map { original ->
                    FabricFormRowSelectOptionParcel.fromOption(original)
                }
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(type)
            // Parcel has no boolean write here, so true is stored as 1 and false as 0; the reader
            // treats any nonzero value as true.
            writeInt(if (required) 1 else 0)
            writeString(name)
            // The count comes before the options. Two options are written as 2, id1, name1, id2,
            // name2.
            writeInt(options.size)
            options.forEach { option ->
                option.writeToParcel(out, flags)
            }
        }
    }

    class FabricFormRowSelectionCreator : Parcelable.Creator<FabricFormRowSelectionParcel> {

        override fun newArray(size: Int): Array<FabricFormRowSelectionParcel?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): FabricFormRowSelectionParcel {
            return parcel.run {
                val type = readString()
                // The order must match writeToParcel: type, then the flag, name, count, and
                // options.
                val required = readInt() != 0
                val name = readString()
                // List calls its init block once per index in order, each time reading one option
                // from this same parcel.
                val components = List(readInt()) {
                    FabricFormRowSelectOptionParcel.CREATOR.createFromParcel(this)
                }

                FabricFormRowSelectionParcel(
                    type = type!!,
                    required = required,
                    name = name!!,
                    options = components
                )
            }
        }
    }
}
