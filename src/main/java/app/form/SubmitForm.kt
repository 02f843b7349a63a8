/*
 * Action holding chosen fabric samples, order-form input pairs and a simple SKU.
 */
package app.form

import app.catalog.FabricSample

data class SubmitForm(
    val selectedSamples: List<FabricSample>,
    val orderForm: List<FabricFormInputPair>,
    val simpleSku: String
) : FabricSamplesAction()
