/*
 * Implements the user repository on top of a shared persistence store. Each store call that
 * returns a Completable is wrapped so that it runs when subscribed, not when the method is called.
 * The two getters that return Single read the store right away.
 */
package data.user

import app.core.mvi.hasNonEmptyString
import app.core.mvi.singleOf
import app.preferences3.SharedUserPersistence
import de.draveria.shared.domain.base.usecase.Optional
import de.draveria.shared.domain.user.User
import domain.user.UserRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single as r_2

class UserPersistenceRepository(
    private val userPersistence: SharedUserPersistence,
) : UserRepository {
    override fun loginWithHash(loginHash: String): Completable {
        // fromCallable defers the lookup until subscription and turns any exception it throws into
        // an error signal; the lookup's return value is not emitted.
        return Completable.fromCallable {
            userPersistence.userByLoginHash(loginHash)
        }
    }

    override fun isLoggedIn(): Boolean = userPersistence.getLoginHash().hasNonEmptyString()

    /**
     * The hash is read while this method runs, so a later subscription still sees the value from
     * that moment.
     */
    override fun getLoginHashes(): r_2<Optional<String>> = Optional(userPersistence.getLoginHash()).singleOf()

    override fun saveUserSession(user: User): Completable {
        return Completable.fromCallable {
            userPersistence.saveUser(user)
        }
    }

    override fun fetchUserSessionByEmail(email: String): Completable {
        return Completable.fromCallable {
            userPersistence.userByEmail(email)
        }
    }

    override fun fetchCurrentUserSession(): Completable {
        return Completable.fromCallable {
            userPersistence.getUser()
        }
    }

    override fun fetchUserSessionById(id: String): Completable {
        return Completable.fromCallable {
            userPersistence.userById(id)
        }
    }

    override fun getCurrentUserConfig(): r_2<Optional<String>> =
        Optional(userPersistence.currentSession().config()).singleOf()
}
