package app.form

/**
 * A sample row was checked or unchecked; the reducer puts the item in place of the one with its model.
 */
data class SampleSelected(val sample: FabricSampleAdapterItem) : FabricSamplesAction()
