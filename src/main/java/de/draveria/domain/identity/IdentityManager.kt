/*
 * Contract for storing the current user, its token and its user config. The empty companion lets
 * extensions attach to IdentityManager.
 */
package de.draveria.domain.identity

import de.draveria.domain.user.User
import de.draveria.domain.user.UserConfig

interface IdentityManager {
    fun setUser(user: User?)
    fun isLoggedIn(): Boolean
    fun getToken(): String?
    fun setToken(token: String?)
    fun setUserConfig(userConfig: UserConfig)
    fun getUser(): User?

    companion object
}
