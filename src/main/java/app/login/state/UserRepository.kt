/*
 * Data source for the login use cases: login status, the current user, and logging a user out.
 */
package app.login.state

import app.catalog.UserInfo
import de.draveria.shared.domain.user.User
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

interface UserRepository {

    fun getLoginStatus(): Single<UserInfo>

    fun logout(user: User): Completable

    fun getCurrentUser(): Single<User>
}
