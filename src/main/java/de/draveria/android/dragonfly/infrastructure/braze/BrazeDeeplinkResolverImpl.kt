/*
 * Resolves a deeplink by sending one request for the URL and returning the response's Location
 * header as a new URL. OkHttp's callback API is bridged into a suspend function with
 * suspendCancellableCoroutine. The call is queued through Firebase Performance's enqueue wrapper.
 * Failures are returned as Result.failure rather than thrown.
 */
package de.draveria.android.dragonfly.infrastructure.braze

import app.push.UrlResolver
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import java.net.URL
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Responsible for resolving deeplink URLs to the target given in the Location header of their response.
 */
class BrazeDeeplinkResolverImpl(
    private val mainDispatcher: CoroutineDispatcher,
    val httpClient: OkHttpClient
) : UrlResolver {
    override suspend fun resolveUrl(url: URL): Result<URL> {
        // Runs on the given dispatcher while the call is built and queued; enqueue is
        // asynchronous, so that thread is not blocked waiting for the response.
        return withContext(mainDispatcher) {
            suspendCancellableCoroutine { continuation ->
                try {
                    val request = Request.Builder().url(url).build()
                    val call = httpClient.newCall(request)
                    // Cancelling the coroutine also cancels the HTTP call in flight. A later
                    // resume on the already cancelled continuation has no effect.
                    continuation.invokeOnCancellation {
                        call.cancel()
                    }

                    FirebasePerfOkHttpClient.enqueue(call, object : Callback {
                        override fun onResponse(call: Call, response: Response) {
                            // use closes the response right after reading the header, because the
                            // body is never needed.
                            val redirectUrl = response.use { it.header("Location") }
                            if (redirectUrl == null) {
                                continuation.resume(Result.failure(IOException("No redirect found for $url")))
                            } else {
                                try {
                                    // A relative Location such as "/path" has no protocol, so URL
                                    // throws MalformedURLException, which becomes a failure below.
                                    val newUrl = URL(redirectUrl)
                                    continuation.resume(Result.success(newUrl))
                                } catch (e: Exception) {
                                    continuation.resume(Result.failure(e))
                                }
                            }
                        }

                        override fun onFailure(call: Call, e: IOException) {
                            continuation.resume(Result.failure(e))
                        }
                    })

                } catch (e: Exception) {
                    // Catches errors raised while building or queuing the request, such as a URL
                    // scheme that OkHttp rejects.
                    continuation.resume(Result.failure(e))
                }
            }
        }
    }
}
