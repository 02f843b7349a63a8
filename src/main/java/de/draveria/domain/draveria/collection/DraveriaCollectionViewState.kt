/*
 * Immutable state the collection reducer produces; the defaults mean no content, not loading and
 * no error.
 */
package de.draveria.domain.draveria.collection

import de.draveria.domain.entities.draveria.now.CallaRiaContent
import de.draveria.shared.domain.base.BaseViewState

data class DraveriaCollectionViewState(
    val draveriaCollection: CallaRiaContent? = null,
    val loading: Boolean = false,
    val error: String? = null
) : BaseViewState {

    companion object {
        /**
         * Starting state while a fetch runs.
         */
        fun loadingState() = DraveriaCollectionViewState(loading = true)
    }

}
