/*
 * Adds HTTP Basic authentication to outgoing requests, reading the username and password from
 * AppPreferences on each request so stored credential changes apply without rebuilding the client.
 */
package de.draveria.android.data.retrofit.interceptor

import de.draveria.domain.preferences.AppPreferences
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(
    private val appPreferences: AppPreferences
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val username: String = appPreferences.getUsername() ?: ""
        val password: String = appPreferences.getPassword() ?: ""
        val builder: Request.Builder

        // A null preference becomes an empty string, so if either value is missing the request is
        // forwarded unchanged with no Authorization header.
        return if (username.isNotEmpty() && password.isNotEmpty()) {
            val credentials = Credentials.basic(username, password)
            builder = originalRequest.newBuilder()
            builder.header("Authorization", credentials)
            chain.proceed(builder.build())
        } else chain.proceed(originalRequest)
    }
}
