/*
 * Immutable Now-screen state built by CallaRiaReducer; the defaults mean no content, not loading
 * and no error.
 */
package de.draveria.domain.draveria.now

import de.draveria.domain.entities.draveria.now.CallaRiaContent
import de.draveria.shared.domain.base.BaseViewState

data class CallaRiaViewState(
    val callaRia: CallaRiaContent? = null,
    val loading: Boolean = false,
    val error: String? = null
) : BaseViewState {

    companion object {
        /**
         * Starting state while a fetch runs.
         */
        fun loadingState() = CallaRiaViewState(loading = true)
    }

}
