package app.form

/**
 * The stand-in took the order: the reducer shows the success screen for this one state.
 */
data class FabricSamplesSubmitSuccess(val simpleSku: String) : FabricSamplesAction()
