/*
 * Action with SubmitForm's three fields, told apart from it only by type.
 */
package app.form

import app.catalog.FabricSample

data class ValidateFabricSampleForm(
    val selectedSamples: List<FabricSample>,
    val orderForm: List<FabricFormInputPair>,
    val simpleSku: String
) : FabricSamplesAction()
