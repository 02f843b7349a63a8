/*
 * Adds a Basic Authorization header to outgoing OkHttp requests aimed at the shop API and sends
 * every other request through unchanged.
 */
package app.data.api

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.HttpUrl
import okhttp3.Response

open class AuthorizationInterceptor : Interceptor {
    private val authorizationValue = Credentials.basic("iosapp", "")

    /**
     * Both checks must pass: the host must contain the shop fragment and the encoded path must
     * begin with the API prefix. Subclasses can override this.
     */
    open fun isShopApiUrl(url: HttpUrl): Boolean {
        return url.host.contains("exampleshop") &&
            url.encodedPath.startsWith("/now-api/")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (isShopApiUrl(request.url)) {
            return chain.proceed(
                request.newBuilder()
                    .addHeader("Authorization", authorizationValue)
                    .build()
            )
        }

        return chain.proceed(request)
    }
}
