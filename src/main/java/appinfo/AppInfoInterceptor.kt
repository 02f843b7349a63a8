/*
 * Adds X-App-Id and X-App-Version headers to each outgoing OkHttp request, taking the package name
 * and the installed version name from the package manager.
 */
package appinfo

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the backend which app and version sends each request.
 */
class AppInfoInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // A null versionName is sent as an empty header value.
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        return chain.proceed(
            chain.request().newBuilder()
                .header("X-App-Id", context.packageName)
                .header("X-App-Version", versionName)
                .build()
        )
    }
}
