/*
 * Action that loads samples and form data and checks the sample whose sku matches
 * selectedSampleSku.
 */
package app.form

import app.catalog.ProductFabricSamplesData

data class FillFabricSamplesForm(
    val fabricSamplesData: ProductFabricSamplesData,
    val selectedSampleSku: String
) : FabricSamplesAction()
