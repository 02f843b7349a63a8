/*
 * A parcelable id and name pair that mirrors FabricFormRowSelectOption, converted with fromOption
 * and toOption. It is written as two strings, id first, and the creator reads them back in the
 * same order. FabricFormRowSelectionParcel writes options inline through this format.
 */
package com.callaria.android.product.pdp.fabricsample

import android.os.Parcel
import android.os.Parcelable
import app.catalog.FabricFormRowSelectOption

data class FabricFormRowSelectOptionParcel(
    private val id: String,
    private val name: String
) : Parcelable {

    fun toOption(): FabricFormRowSelectOption {
        return FabricFormRowSelectOption(
            id = id,
            name = name
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FabricFormRowSelectOptionParcel> =
            FabricFormRowSelectOptionCreator()

        fun fromOption(option: FabricFormRowSelectOption): FabricFormRowSelectOptionParcel {
            return FabricFormRowSelectOptionParcel(
                id = option.id,
                name = option.name
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the format: FabricFormRowSelectionParcel calls this directly with no
     * class header, so any change must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(name)
        }
    }

    class FabricFormRowSelectOptionCreator : Parcelable.Creator<FabricFormRowSelectOptionParcel> {

        override fun newArray(size: Int): Array<FabricFormRowSelectOptionParcel?> {
            return arrayOfNulls(size)
        }

        /**
         * writeToParcel always writes non-null strings; !! throws if the parcel holds anything
         * else at this position.
         */
        override fun createFromParcel(parcel: Parcel): FabricFormRowSelectOptionParcel {
            return parcel.run {
                val optionId = readString()
                val optionName = readString()

                FabricFormRowSelectOptionParcel(
                    id = optionId!!,
                    name = optionName!!
                )
            }
        }
    }
}
