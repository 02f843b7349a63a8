/*
 * Bundles a list of fabric samples with the FabricForm that goes with them.
 */
package app.catalog

data class ProductFabricSamplesData(
    val fabricSamples: List<FabricSample>,
    val fabricForm: FabricForm
)
