/*
 * Sealed root of the form states stored in FabricSamplesViewState.formValidationResult.
 */
package app.form

sealed class FabricSampleFormState
