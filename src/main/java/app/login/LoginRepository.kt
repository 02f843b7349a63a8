/*
 * Declares the login contract: credentials or a token each yield one UserLogin, and logout
 * completes without a value.
 */
package app.login

import app.catalog.UserLogin
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface LoginRepository {

    fun login(loginParams: Pair<String, String>): Single<UserLogin>

    fun logout(): Completable

    fun loginWithToken(token: String): Single<UserLogin>
}
