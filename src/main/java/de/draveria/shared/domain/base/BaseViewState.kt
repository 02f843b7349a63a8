package de.draveria.shared.domain.base

/**
 * The Club's view states all tell whether they are loading.
 */
interface BaseViewState {
    val loading: Boolean
}
