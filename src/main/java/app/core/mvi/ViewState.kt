package app.core.mvi

/**
 * Marker of the states that the MVI view models publish.
 */
interface ViewState
