/*
 * Rewrites every outgoing request by appending fixed app query parameters plus device and time
 * machine values, and adds login parameters when the request carries an Authentication header. It
 * then either signs the URL with a timestamp and SHA-1 token or, in the one unsigned case, may
 * force an offline cache lookup. The internal Cacheable marker header is always stripped and a
 * User-Agent header appended before the request proceeds.
 */
package de.draveria.android.data.retrofit.interceptor

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.digest.DigestUtils

class ParamsInterceptor(
    private val connectivityManager: ConnectivityManager?,
    private val isCachingEnabled: Provider<Boolean>,
    private val deviceType: String,
    private val timeMachineFlag: String,
    private val userToken: String,
    private val userEmail: String,
    private val userAgent: String
) : Interceptor {

    companion object {
        private const val API_KEY = "YOUR_APP_ID"
    }

    /**
     * A null ConnectivityManager or no active network yields false, which the caller treats as
     * offline.
     */
    @SuppressLint("MissingPermission")
    private fun isNetworkConnected(): Boolean {
        val info = connectivityManager?.activeNetworkInfo
        return info?.isConnectedOrConnecting == true
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Unix time in whole seconds, e.g. 1700000000123 ms becomes "1700000000"; the same string
        // feeds both apiTimestamp and the hashed token.
        val timeStamp = (System.currentTimeMillis() / 1000).toString()
        val httpBuilder = request.url.newBuilder()

        httpBuilder.addQueryParameter("appVersion", "1.12.25")
        httpBuilder.addQueryParameter("device", deviceType)
        httpBuilder.addQueryParameter("timemachine", timeMachineFlag)
        httpBuilder.addQueryParameter("app_id", API_KEY)

        // Only the presence of an Authentication header matters here; the header itself is left on
        // the request.
        isLoginForm(request) {
            httpBuilder.addQueryParameter("LoginForm[userToken]", userToken)
            httpBuilder.addQueryParameter("LoginForm[email]", userEmail)
        }

        val requestBuilder = request.newBuilder()
        // The request is signed when the provider returns true or when no Cacheable header is set;
        // only a Cacheable request while the provider returns false skips signing.
        if (isCachingEnabled.get() || request.header("Cacheable") == null) {
            httpBuilder.addQueryParameter("apiTimestamp", timeStamp)
            httpBuilder.addQueryParameter("apiSecurityToken", encodeKey(timeStamp + "YOUR_API_SECRET"))
        } else {
            // when offline, serve cached responses up to 28 days old
            if (!isNetworkConnected()) {
                // max-stale evaluates to 2,419,200 seconds, and only-if-cached makes OkHttp answer
                // from cache or fail instead of using the network.
                requestBuilder.addHeader(
                    "Cache-Control",
                    "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 28
                )
            }
        }
        val url = httpBuilder.build()
        requestBuilder.url(url)
        // Cacheable only steers this interceptor and is removed before the request leaves the
        // client.
        requestBuilder.removeHeader("Cacheable")
        requestBuilder.addHeader("User-Agent", userAgent)
        return chain.proceed(requestBuilder.build())
    }

    private fun isLoginForm(request: Request, andThen: () -> Unit) {
        if (request.header("Authentication") != null) {
            andThen()
        }
    }

    /**
     * Returns the SHA-1 digest as 40 lowercase hex characters.
     */
    private fun encodeKey(data: String): String = String(Hex.encodeHex(DigestUtils.sha1(data)))
}
