package app.main.action

/**
 * Loads the menu; MenuStore answers with UpdateMenu.
 */
object ShowMenu : HomeAction()
