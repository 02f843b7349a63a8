/*
 * Lets a FabricForm, a list of rows that each hold a list of row components, be passed through a
 * Parcel. fromFabricForm wraps each component in the parcel class that matches its concrete type,
 * and toFabricForm unwraps them again. writeToParcel writes counts followed by components, and the
 * creator reads them back in the same order. The counts and the order of components in each row
 * are kept exactly.
 */
package com.callaria.android.product.pdp.fabricsample

import android.os.Parcel
import android.os.Parcelable
import app.catalog.FabricForm
import app.catalog.FabricFormRowSelection
import app.catalog.FabricFormRowSubmit
import app.catalog.FabricFormRowText

data class FabricFormParcel(
    private val formRows: List<List<FabricFormRowParcel>>
) : Parcelable {

    fun toFabricForm(): FabricForm {
        return FabricForm(
            formRows = formRows.map { component ->
                component.map { original -> original.toFabricFormRow() }
            }
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FabricFormParcel> = FabricFormParcelCreator()

        /**
         * The when has no else branch, so it compiles only because these three types cover every
         * FabricFormRow.
         */
        fun fromFabricForm(fabricForm: FabricForm): FabricFormParcel {
            return FabricFormParcel(
                formRows = fabricForm.formRows.map { component ->
                    component.map { original ->
                        when (original) {
                            is FabricFormRowSubmit -> FabricFormRowSubmitParcel.fromComponent(original)
                            is FabricFormRowSelection -> FabricFormRowSelectionParcel.fromSelectComponent(original)
                            is FabricFormRowText -> FabricFormRowTextParcel.fromComponent(original)
                        }
                    }
                }
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For rows [[a, b], [c]] this writes 2, then 2, a, b, then 1, c.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(formRows.size)
            formRows.forEach { originals ->
                writeInt(originals.size)
                // writeParcelable writes each component's class name before its fields, so the
                // reader can pick the right creator for mixed row types.
                originals.forEach { original ->
                    writeParcelable(original, flags)
                }
            }
        }
    }

    class FabricFormParcelCreator : Parcelable.Creator<FabricFormParcel> {

        override fun newArray(size: Int): Array<FabricFormParcel?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads must mirror writeToParcel exactly: a row count, then for each row a component
         * count and that many components.
         */
        override fun createFromParcel(parcel: Parcel): FabricFormParcel {
            return parcel.run {
                val numberOfFormRows = readInt()
                // MutableList calls its init block in index order, so the sequential reads line up
                // with the written order.
                val formRows = MutableList(numberOfFormRows) {
                    val numberOfFormRowComponents = readInt()
                    MutableList(numberOfFormRowComponents) {
                        // The component classes are resolved through this class's loader; !!
                        // throws if the parcel held null here.
                        readParcelable<FabricFormRowParcel>(FabricFormParcel::class.java.classLoader)!!
                    }
                }

                FabricFormParcel(formRows)
            }
        }
    }
}
