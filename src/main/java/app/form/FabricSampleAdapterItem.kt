/*
 * Wraps a FabricSample with the checked flag it shows in a list.
 */
package app.form

import app.catalog.FabricSample

data class FabricSampleAdapterItem(
    val model: FabricSample,
    val isChecked: Boolean
)
