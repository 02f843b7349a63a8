package app.content

/**
 * Marker of the views and listeners that the content screens hand their events to.
 */
interface BaseView
