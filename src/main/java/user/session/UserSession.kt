/*
 * Describes the current user's session: login hash, user and configuration, login by hash, logout,
 * and checks for login, activity and configuration.
 */
package user.session

import de.draveria.shared.domain.user.User
import de.draveria.domain.user.UserConfig

interface UserSession {

    val loginHash: String

    fun getUserId(): String

    val user: User

    fun isUserConfigured(): Boolean

    fun isSessionActive(): Boolean

    fun isLoggedIn(): Boolean

    fun logout(calledOnLogin: Boolean = false)

    fun setUserConfig(userConfig: UserConfig)

    fun loginWithHash(loginHash: String)

    fun setUser(user: User)
}
