/*
 * Declares account operations as suspend calls that return Result (fetch user, login, logout,
 * register, password reset), plus a synchronous access-token getter and a StateFlow of the current
 * user, which may be null.
 */
package app.auth

import de.draveria.android.dragonfly.domain.user.User
import kotlinx.coroutines.flow.StateFlow

interface UserAuthRepository {

    suspend fun fetchCurrentUser(): Result<User>

    suspend fun login(email: String, password: String): Result<Unit>

    suspend fun logout(): Result<Unit>

    fun getAccessToken(): String

    val userFlow: StateFlow<User?>

    suspend fun register(email: String, password: String, subscribeToNewsletter: Boolean): Result<Unit>

    suspend fun requestPasswordReset(email: String): Result<Unit>
}
