package app.login.state

import app.cache.base.ApiResponseMapper
import app.catalog.UserInfo
import app.data.api.ApiClient
import app.rx.mapSingleErrors
import app.shop.ShopApiProvider
import de.draveria.shared.domain.user.User
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import user.session.UserSession

/**
 * The Shop's user: its login status from the Shop API, the signed-in user from the Club API, and
 * the Club user kept in the user session (what SaveUserUseCase hands to logout).
 */
class UserRepositoryImpl(
    private val apiClient: ApiClient,
    private val clubApiClient: ShopApiProvider,
    private val userSession: UserSession
) : ApiResponseMapper(), UserRepository {

    override fun getLoginStatus(): Single<UserInfo> {
        return apiClient.getApi().getUser()
            .flatMap { response -> response.toSingle() }
            .map { userInfoDto -> userInfoDto.map() }
            .mapSingleErrors()
    }

    override fun logout(user: User): Completable {
        return Completable.fromAction { userSession.setUser(user) }
    }

    override fun getCurrentUser(): Single<User> {
        return clubApiClient.getApi().getCurrentUser()
            .flatMap { response ->
                response.metadata?.takeIf { response.success }?.let { Single.just(it.map()) }
                    ?: Single.error(IllegalStateException(response.getErrorMessage()))
            }
            .mapSingleErrors()
    }
}
