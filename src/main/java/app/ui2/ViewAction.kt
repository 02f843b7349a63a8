package app.ui2

/**
 * Marker of the actions that the Dragonfly screens send to their view models.
 */
interface ViewAction
