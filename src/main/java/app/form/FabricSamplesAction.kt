/*
 * Sealed root of the actions that FabricSamplesReducer folds into FabricSamplesViewState.
 */
package app.form

sealed class FabricSamplesAction
