package app.data.api

import okhttp3.Credentials as i_2
import okhttp3.Interceptor as m_2
import okhttp3.HttpUrl
import okhttp3.Response

open class AuthorizationInterceptor : m_2 {
    private val authorizationValue = i_2.basic("iosapp", "")

    open fun isShopApiUrl(url: HttpUrl): Boolean {
        return url.host.contains("exampleshop") &&
            url.encodedPath.startsWith("/now-api/")
    }

    override fun intercept(chain: m_2.Chain): Response {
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
