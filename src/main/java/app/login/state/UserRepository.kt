package app.login.state

import app.catalog.UserInfo
import de.draveria.shared.domain.user.User
import kj.r_2

/**
 * Errors from getLoginStatus are replaced with an empty UserInfo by GetLoginStatusUseCase.
 */
interface UserRepository {

    fun getLoginStatus(): r_2<UserInfo>

    fun logout(user: User): kj.a_2

    fun getCurrentUser(): r_2<User>
}
