/*
 * Maps the energy payload to catalog EnergyEfficiency2, imported as EnergyEfficiency; the JSON
 * sheet field fills productDataSheet.
 */
package com.callaria.android.data.entity.dto

import app.catalog.EnergyEfficiency2 as EnergyEfficiency
import com.callaria.android.data.entity.Mappable
import com.callaria.android.domain.entity.EnergyEfficiencyLabel
import com.google.gson.annotations.SerializedName

data class EnergyEfficiencyDto(
    val label: String?,
    val chart: ImageDto?,
    @field:SerializedName("sheet") val productDataSheet: ProductDataSheetDto?
) : Mappable<EnergyEfficiency> {
    override fun map(): EnergyEfficiency? {
        // If fromValue finds no label the result is null; a missing chart or sheet only nulls that
        // part.
        val efficiencyLabel = EnergyEfficiencyLabel.fromValue(label) ?: return null
        return EnergyEfficiency(
            label = efficiencyLabel,
            chart = chart?.map(),
            productDataSheet = productDataSheet?.map()
        )
    }
}
