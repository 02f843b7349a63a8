package repository

import de.draveria.shared.domain.base.usecase.Optional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import user.session.UserSession

/**
 * The user's login state, as the user session holds it.
 */
class UserRepository(private val identityManager: UserSession) {

    fun isLoggedIn(): Boolean = identityManager.isLoggedIn()

    /** Keeps the Shop's id of the signed-in user. */
    fun setUserToken(shopUserId: String): Completable = Completable.fromAction {
        identityManager.setUser(identityManager.user.copy(shopUserId = shopUserId))
    }

    /** Keeps the signed-in user's login hash. */
    fun loginWithToken(loginHash: String): Completable = Completable.fromAction {
        identityManager.loginWithHash(loginHash)
    }

    /** Keeps the signed-in user's email address. */
    fun deleteUser(email: String): Completable = Completable.fromAction {
        identityManager.setUser(identityManager.user.copy(email = email))
    }

    /** Forgets the signed-in user. */
    fun logout(): Completable = Completable.fromAction { identityManager.logout() }

    /**
     * The stored user's email, empty when none is stored.
     */
    fun getUserEmail(): Single<Optional<String>> = Single.fromCallable { Optional(identityManager.user.email) }
}
