/*
 * Parcels an energy efficiency as its label string plus an optional chart and an optional data
 * sheet. Each optional part is written inline after an int marker. Mapping back turns the label
 * string into an EnergyEfficiencyLabel through fromValue, and yields null when that lookup fails.
 */
package com.callaria.android.product

import android.os.Parcel
import android.os.Parcelable
import app.catalog.EnergyEfficiency2
import com.callaria.android.data.entity.Mappable
import com.callaria.android.domain.entity.EnergyEfficiencyLabel

internal data class EnergyEfficiencyParcel(
        val label: String,
        val chart: ImageParcel?,
        val productDataSheet: ProductDataSheetParcel?
) : Parcelable, Mappable<EnergyEfficiency2?> {

    /**
     * If fromValue finds no label, the whole result is null and the chart and data sheet are
     * dropped with it.
     */
    override fun map(): EnergyEfficiency2? {
        return EnergyEfficiencyLabel.fromValue(label)?.run {
            EnergyEfficiency2(this, chart?.map(), productDataSheet?.map())
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(label)
            // The marker 0 means absent and 1 means present, followed by the nested fields.
            // Because the nested object is written directly rather than as a Parcelable, the
            // reader must call the nested CREATOR itself.
            if (chart == null) {
                writeInt(0)
            } else {
                writeInt(1)
                chart.writeToParcel(this, flags)
            }
            if (productDataSheet == null) {
                writeInt(0)
            } else {
                writeInt(1)
                productDataSheet.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnergyEfficiencyParcel> = ParcelCreator()

        /**
         * The label is stored as its name, which is the string that map later passes to fromValue.
         */
        fun fromEnergyEfficiency(energyEfficiency: EnergyEfficiency2): EnergyEfficiencyParcel =
                EnergyEfficiencyParcel(
                        energyEfficiency.label.name,
                        energyEfficiency.chart?.let { image -> ImageParcel.fromImage(image) },
                        energyEfficiency.productDataSheet?.let { productDataSheet ->
                            ProductDataSheetParcel.fromProductDataSheet(productDataSheet)
                        }
                )
    }

    private class ParcelCreator : Parcelable.Creator<EnergyEfficiencyParcel> {
        override fun createFromParcel(parcel: Parcel): EnergyEfficiencyParcel {
            // Kotlin evaluates arguments left to right, so the chart marker and chart are read
            // before the data sheet marker, matching the write order.
            return EnergyEfficiencyParcel(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else ImageParcel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ProductDataSheetParcel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EnergyEfficiencyParcel?> {
            return arrayOfNulls(size)
        }
    }
}
