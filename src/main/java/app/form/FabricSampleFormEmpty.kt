/*
 * Form state that the reducer sets when SubmitForm arrives, replacing any earlier validation
 * result.
 */
package app.form

object FabricSampleFormEmpty : FabricSampleFormState()
