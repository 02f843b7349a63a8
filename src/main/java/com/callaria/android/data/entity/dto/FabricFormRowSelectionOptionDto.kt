/*
 * Copies an option's id and name straight into the catalog option; both are non-null here, so this
 * mapping cannot fail.
 */
package com.callaria.android.data.entity.dto

import app.catalog.FabricFormRowSelectOption
import com.callaria.android.data.entity.Mappable

data class FabricFormRowSelectionOptionDto(
    val id: String,
    val name: String
) : Mappable<FabricFormRowSelectOption> {

    override fun map(): FabricFormRowSelectOption = FabricFormRowSelectOption(
        id = id,
        name = name
    )

}
