package app.model2

/**
 * Shows the content loading while a back-in-stock request runs.
 */
object LoadingDetailsDone : PdpAction()
