package app.model2

import app.catalog.Message

/**
 * The answer to a back-in-stock reminder request.
 */
data class BackInRenreZoLoaded(val message: Message) : PdpAction()
