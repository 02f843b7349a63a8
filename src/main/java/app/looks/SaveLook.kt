package app.looks

/**
 * A look saved from the list; only tracked.
 */
data class SaveLook(val lookId: String) : LookListAction()
