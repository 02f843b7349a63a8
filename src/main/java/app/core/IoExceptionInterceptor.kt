/*
 * Lets requests through unchanged but rethrows any non-IOException failure wrapped in an
 * IOException, so callers of the chain only see IOExceptions.
 */
package app.core

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class IoExceptionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (throwable: Throwable) {
            if (throwable is IOException) {
                throw throwable
            }
            throw IOException(throwable)
        }
    }
}
