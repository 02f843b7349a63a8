package app.main.action

/**
 * Starts the timer after which the space switcher tooltip hides.
 */
object StartHideSpaceSwitcherTooltipTimer : HomeAction()
