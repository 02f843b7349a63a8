/*
 * Wraps each OkHttp call so that transport failures surface as a mapped no-network error, and lets
 * subclasses react through two open hooks. A 401 response is still returned but fires
 * onNetworkFailure, while any IOException is logged unless the call was canceled and is always
 * rethrown as the mapped exception.
 */
package app.network.interceptor2

import app.error.mapper.ErrorMapper
import logging.Logger
import okhttp3.Interceptor
import de.draveria.shared.data.network.NoNetworkIOException
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.InterruptedIOException

open class NetworkErrorInterceptor(
    private val errorFactory: ErrorMapper
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val response = chain.proceed(chain.request())

            if (isUnauthorized(response)) {
                onNetworkFailure()
            }

            response
        } catch (e: IOException) {
            if (!chain.call().isCanceled()) {
                Logger.instance.d(e)
            }

            if (!isCancellation(e)) {
                onNetworkFailure()
            }

            throw errorFactory.mapError(createNoNetworkException(chain.request()))
        }
    }

    private fun isUnauthorized(response: Response) = response.code == 401

    /**
     * InterruptedIOException covers timeouts too, so a timed-out call skips onNetworkFailure just
     * like a message of exactly "Canceled".
     */
    private fun isCancellation(exception: IOException) =
        exception is InterruptedIOException || "Canceled" == exception.message

    open fun createNoNetworkException(request: Request) = NoNetworkIOException()

    open fun onNetworkFailure() {}
}
