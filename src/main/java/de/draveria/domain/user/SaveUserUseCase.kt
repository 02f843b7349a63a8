/*
 * Stores a user in the session and then logs in with a hash, as one Completable use case taking a
 * (User, login hash) pair.
 */
package de.draveria.domain.user

import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import de.draveria.shared.domain.user.User
import io.reactivex.rxjava3.core.Completable
import user.session.UserSession
import app.core.mvi.TransformerFactory

class SaveUserUseCase(
    schedulersProvider: TransformerFactory,
    private val identityManager: UserSession
) : ParamCompletableUseCase<Pair<User, String>>(schedulersProvider) {
    /**
     * fromCallable runs both session calls only on subscription; if setUser throws, loginWithHash
     * is skipped and the Completable fails with that error.
     */
    override fun createUseCaseCompletable(param: Pair<User, String>): Completable = Completable.fromCallable {
        val (user, loginHash) = param
        identityManager.setUser(user)
        identityManager.loginWithHash(loginHash)
    }
}
