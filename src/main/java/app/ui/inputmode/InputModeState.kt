package app.ui.inputmode

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * State holder for the current [InputMode] of the device.
 *
 * State changes of the [InputMode] can be observed by reading from the the
 * inputMode property.
 */
class InputModeState(
    inputMode: InputMode,
    private val validator: (InputMode) -> Boolean
) : WishlistAction {

    /**
     * Compose snapshot state, so composables reading getInputMode recompose when setInputMode
     * stores a different mode.
     */
    private val modeState: MutableState<InputMode> = mutableStateOf(inputMode)

    /**
     * Reads and observes the current [InputMode] of the device.
     */
    override fun getInputMode(): InputMode {
        return modeState.value
    }

    /**
     * Updates current input mode.
     */
    fun setInputMode(inputMode: InputMode) {
        // With the default structural policy, writing a mode equal to the current one does not
        // trigger recomposition.
        modeState.value = inputMode
    }
}
