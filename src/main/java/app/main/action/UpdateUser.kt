package app.main.action

import de.draveria.shared.domain.user.User

/**
 * By default, no deferred deeplink is processed after this update.
 */
data class UpdateUser(
    val user: User,
    /**
     * Whether a deferred deeplink should be processed once the user has been updated.
     */
    val processDeferredDeeplinkAfter: Boolean = false
) : HomeAction()
