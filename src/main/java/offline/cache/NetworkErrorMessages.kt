/*
 * Derives a url-based key from a failure: a NetworkError gives its request url, and an HTTP 401
 * gives the getUrlParameterCacheKey result of its raw request. Any other throwable, including
 * non-401 HTTP errors, gives null.
 */
package offline.cache

import de.draveria.android.data.retrofit.getUrlParameterCacheKey
import de.draveria.shared.domain.base.exceptions.NetworkError
import retrofit2.HttpException

object NetworkErrorMessages {

    fun extractErrorMessage(throwable: Throwable): String? {
        if (throwable is NetworkError) {
            return throwable.requestUrl
        }
        if ((throwable is HttpException) && (throwable.code() == 401)) {
            return throwable.response()?.raw()?.request?.getUrlParameterCacheKey()
        }
        return null
    }

}
