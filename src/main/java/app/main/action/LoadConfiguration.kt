package app.main.action

/**
 * Loads the remote configuration, saves its features, then shows the menu.
 */
object LoadConfiguration : HomeAction()
