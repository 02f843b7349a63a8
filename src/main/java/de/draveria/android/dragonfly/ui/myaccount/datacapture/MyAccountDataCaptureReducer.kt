/*
 * Builds a fresh view state for each action by recomputing its only field, the toggle flag.
 */
package de.draveria.android.dragonfly.ui.myaccount.datacapture

fun reduce(
    state: MyAccountDataCaptureViewState,
    action: MyAccountDataCaptureAction
): MyAccountDataCaptureViewState =
    MyAccountDataCaptureViewState(isDataToggleSelected = computeDataToggle(state, action))


/**
 * A toggle click flips the flag, so true gives false; an explicit update overwrites it; all other
 * actions keep it.
 */
private fun computeDataToggle(
    state: MyAccountDataCaptureViewState,
    action: MyAccountDataCaptureAction
): Boolean = when (action) {
    is MyAccountDataCaptureAction.ClickAction.DataToggle -> !state.isDataToggleSelected
    is MyAccountDataCaptureAction.UpdateDataToggle -> action.isDataToggleSelected
    else -> state.isDataToggleSelected
}
