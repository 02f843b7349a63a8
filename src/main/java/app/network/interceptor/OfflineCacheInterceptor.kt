package app.network.interceptor

import offline.cache.OfflineResponseSaver
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stores the body of each successful response under its request URL, for reads while offline.
 */
class OfflineCacheInterceptor(
    private val offlineResponseSaver: OfflineResponseSaver
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.isSuccessful) {
            offlineResponseSaver.saveResponse(request.url.toString(), response.peekBody(Long.MAX_VALUE).string())
        }
        return response
    }
}
