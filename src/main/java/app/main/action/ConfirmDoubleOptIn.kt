package app.main.action

/**
 * Confirms a double opt-in with the key from its link.
 */
data class ConfirmDoubleOptIn(val key: String) : HomeAction()
