package repository

import user.session.UserSession

/**
 * The user's login state, as the user session holds it.
 */
class UserRepository(private val identityManager: UserSession) {

    fun isLoggedIn(): Boolean = identityManager.isLoggedIn()
}
