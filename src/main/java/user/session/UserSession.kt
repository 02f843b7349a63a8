package user.session

import de.draveria.shared.domain.user.User
import domain.user.UserConfig

interface UserSession {

    val loginHash: String

    val userId: String

    val user: User

    val isUserConfigured: Boolean

    val isSessionActive: Boolean

    val isLoggedIn: Boolean

    /**
     * calledOnLogin defaults to false, so plain calls count as ordinary logouts.
     */
    fun logout(calledOnLogin: Boolean = false)

    fun setUserConfig(userConfig: UserConfig)

    fun loginWithHash(loginHash: String)

    fun setUser(user: User)
}
