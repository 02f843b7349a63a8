/*
 * Computes each new collection view state from the previous state and one action. Content carries
 * over unless the action replaces it or clears its tooltip. Loading and error come from the action
 * alone, so any later action clears an earlier error or loading flag.
 */
package de.draveria.domain.draveria.collection

import de.draveria.domain.entities.draveria.now.CallaRiaContent
import app.core.mvi.Reducer

class DraveriaCollectionReducer: Reducer<DraveriaCollectionViewState, DraveriaCollectionAction> {

    private fun extractError(action: DraveriaCollectionAction) : String? = (action as? ShowError)?.message

    private fun reduceContent(state: DraveriaCollectionViewState, action: DraveriaCollectionAction) : CallaRiaContent? {
        return when(action) {
            is UpdateDraveriaCollection -> action.draveriaCollection
            is DismissTooltip -> state.draveriaCollection?.copy(tooltip = null)
            else -> state.draveriaCollection
        }
    }

    private fun isLoadingAction(action: DraveriaCollectionAction): Boolean =
        action is GetDraveriaCollection

    override fun reduce(
        state: DraveriaCollectionViewState,
        action: DraveriaCollectionAction
    ) = DraveriaCollectionViewState(
        draveriaCollection = reduceContent(state, action),
        loading = isLoadingAction(action),
        error = extractError(action)
    )
}
