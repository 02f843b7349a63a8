/*
 * Logs in by credentials or by magic-link token, and logs out, through the API client's service.
 * Each login call unwraps the ApiResponse with the inherited toSingle and maps the DTO to a
 * UserLogin.
 */
package login2

import app.cache.base.ApiResponseMapper
import app.catalog.UserLogin
import app.data.api.ApiClient
import app.login.LoginRepository
import app.rx.mapCompletableErrors
import app.rx.mapSingleErrors
import com.callaria.android.data.entity.body.UserLoginRequestBody
import com.callaria.android.data.entity.dto.UserLoginDto
import com.callaria.android.data.entity.response.ApiResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class UserLoginRepository(
    private val apiClient: ApiClient,
) : ApiResponseMapper(), LoginRepository {

    /**
     * The pair is read as the body's first and second fields, in that order. The DTO is mapped
     * with false here and with true for the token path. Unlike the other two calls, errors here
     * are not passed through an error-mapping step.
     */
    override fun login(loginParams: Pair<String, String>): Single<UserLogin> {
        val body = UserLoginRequestBody(loginParams.first, loginParams.second)
        return apiClient.getApi().login(body)
            .flatMap { response -> response.toSingle() }
            .map { userLoginDto -> userLoginDto.map(false) }
    }

    override fun loginWithToken(token: String): Single<UserLogin> {
        return apiClient.getApi().loginWithMagicLink(token)
            .flatMap { response: ApiResponse<UserLoginDto> -> response.toSingle() }
            .map { dto: UserLoginDto -> dto.map(true) }
            .mapSingleErrors()
    }

    /**
     * The result completes or fails only as the API's logout does, after its errors are mapped.
     */
    override fun logout(): Completable {
        return apiClient.getApi().logout().mapCompletableErrors()
    }
}
