package app.main.action

/**
 * Marks the app start message with this id as read.
 */
data class DismissAppStartMessageById(val messageId: String) : HomeAction()
