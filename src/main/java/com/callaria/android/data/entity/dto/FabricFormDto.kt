/*
 * Maps nested Gson rows into a FabricForm.
 */
package com.callaria.android.data.entity.dto

import app.catalog.FabricForm
import com.callaria.android.data.entity.Mappable
import com.google.gson.annotations.SerializedName

data class FabricFormDto(
    @field:SerializedName("rows") val rows: List<List<FabricFormRowDto>>
) : Mappable<FabricForm> {
    /**
     * Cells whose map gives null are dropped, so rows can shrink or be empty.
     */
    override fun map(): FabricForm = FabricForm(rows.map { it.mapNotNull { it.map() } })
}
