package de.draveria.shared.domain.base

/**
 * Marker of the Club's view states.
 */
interface BaseViewState : app.core.mvi.ViewState
