/*
 * Form state holding a list of FabricFormField values and a colorPicked flag.
 */
package app.form

import app.catalog.FabricFormField

data class FabricSampleFormNotValid(
    val validationResults: List<FabricFormField>,
    val colorPicked: Boolean,
) : FabricSampleFormState()
