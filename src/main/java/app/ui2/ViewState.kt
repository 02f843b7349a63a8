package app.ui2

/**
 * Marker of the states that the Dragonfly view models publish.
 */
interface ViewState
