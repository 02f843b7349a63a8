package app.main.action

/**
 * Checks whether the recently viewed products tooltip is due.
 */
object CheckRvpTooltip : HomeAction()
