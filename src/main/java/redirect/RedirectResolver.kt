/*
 * Implements DeeplinkRepository by sending a URL as one HTTP request and returning the response's
 * Location header, unwrapping Adjust links into their embedded deeplink. resolveDeeplink builds a
 * lazy Single. On subscribe, that Single enqueues the call with a RedirectCallback, which
 * completes it. getDeeplinks separately turns a fixed list of excluded paths into glob patterns
 * through the mapper.
 */
package redirect

import okhttp3.OkHttpClient
import adjust.AdjustDeeplinkParser as DeeplinkHelper
import app.deeplink3.DeeplinkPatternMapper
import app.deeplink3.DeeplinkRepository
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import okhttp3.Request

class RedirectResolver(
    private val httpClient: OkHttpClient,
    private val mapper: DeeplinkPatternMapper,
    private val adjustDeeplinkUrlParser: DeeplinkHelper
) : DeeplinkRepository {
    override fun getDeeplinks(): Single<List<String>> =
        Single.just(mapper.toGlobPatterns(excludedPaths))

    /**
     * Each entry carries a NOT prefix, and the mapper receives the entries as written.
     */
    private val excludedPaths = listOf(
        "NOT /dp/*",
        "NOT /i/*",
        "NOT /customer/newsletter/*"
    )

    /**
     * Single.create defers the request until subscription, so each subscriber triggers its own
     * HTTP call.
     */
    private fun fetchLocation(
        url: String
    ): Single<String> = Single.create { emitter -> executeRequest(url, emitter) }

    private fun executeRequest(
        url: String,
        emitter: SingleEmitter<String>,
    ) {
        // Errors thrown while building or enqueueing, such as a malformed URL rejected by
        // Request.Builder.url, go to the emitter and do not escape the subscribe call.
        try {
            val request = Request.Builder().url(url).build()
            val call = httpClient.newCall(request)
            FirebasePerfOkHttpClient.enqueue(call, RedirectCallback(emitter, url))
        } catch (e: Exception) {
            if (!emitter.isDisposed()) emitter.onError(e)
        }
    }

    /**
     * When the Location is an Adjust link, the deeplink extracted from it is emitted; any other
     * Location passes through unchanged.
     */
    override fun resolveDeeplink(
        url: String
    ): Single<String> = fetchLocation(url)
        .map {
            if (adjustDeeplinkUrlParser.isAdjustLink(it)) {
                adjustDeeplinkUrlParser.extractDeeplink(it)
            } else {
                it
            }
        }
}
