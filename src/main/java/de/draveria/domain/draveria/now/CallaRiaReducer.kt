/*
 * Derives the Now screen's next state from the prior state and one action. Only UpdateCallaRia
 * replaces content, only GetCallaRia sets loading and only ShowError sets error.
 */
package de.draveria.domain.draveria.now

import de.draveria.domain.entities.draveria.now.CallaRiaContent
import app.core.mvi.Reducer

class CallaRiaReducer: Reducer<CallaRiaViewState, CallaRiaAction> {

    private fun extractError(action: CallaRiaAction) : String? = (action as? ShowError)?.message

    private fun reduceContent(state: CallaRiaViewState, action: CallaRiaAction) : CallaRiaContent? {
        // There is no tooltip-clearing branch here, so every other action keeps the content as is.
        return if(action is UpdateCallaRia) {
            action.callaRia
        } else {
            state.callaRia
        }
    }

    private fun isLoadingAction(action: CallaRiaAction): Boolean =
        action is GetCallaRia

    override fun reduce(
        state: CallaRiaViewState,
        action: CallaRiaAction
    ) = CallaRiaViewState(
        callaRia = reduceContent(state, action),
        loading = isLoadingAction(action),
        error = extractError(action)
    )
}
