/*
 * Maps the fabric samples response into domain data. Samples that map to null are dropped. The
 * form is mapped directly, and both fields are expected to be non-null.
 */
package com.callaria.android.data.entity.dto

import app.catalog.ProductFabricSamplesData
import com.callaria.android.data.entity.Mappable
import com.google.gson.annotations.SerializedName

data class ProductFabricSamplesDataDto(
    @SerializedName("fabric_samples")
    val fabricSamples: List<FabricSampleDataDto>,
    @SerializedName("fabric_form")
    val fabricForm: FabricFormDto
) : Mappable<ProductFabricSamplesData> {

    override fun map(): ProductFabricSamplesData =
        ProductFabricSamplesData(
            fabricSamples = fabricSamples.mapNotNull { it.map() },
            fabricForm = fabricForm.map()
        )
}
