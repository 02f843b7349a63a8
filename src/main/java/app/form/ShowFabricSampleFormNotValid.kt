package app.form

/**
 * The form failed the local validation; the reducer keeps the result until the next submit.
 */
data class ShowFabricSampleFormNotValid(val formValidationResult: FabricSampleFormState) : FabricSamplesAction()
