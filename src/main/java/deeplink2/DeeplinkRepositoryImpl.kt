/*
 * Provides two deeplink operations. The first builds a blacklist of regex patterns from a bundled
 * per-language association file and caches it through ValueCache. The second resolves a URL by
 * sending an HTTP request and reading the Location header of the response. Resolution runs through
 * an enqueued OkHttp call whose callback completes the Single, and an Adjust link in the result is
 * further unwrapped to its embedded deeplink.
 */
package deeplink2

import adjust.AdjustDeeplinkParser
import android.util.LruCache
import app.cache.ValueCache
import app.preferences3.AppSettings
import de.draveria.shared.domain.base.usecase.cache.CachedValue
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.callaria.android.data.entity.response.AssociationFile
import de.draveria.shared.domain.locale.language.AppLanguage
import app.redirect.DeeplinkRepository
import app.redirect.UrlPatternConverter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.io.IOException
import java.util.NoSuchElementException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DeeplinkRepositoryImpl(
    private val sharedAppsDataPersistence: AppSettings,
    private val gson: Gson,
    private val mapper: UrlPatternConverter,
    private val adjustDeeplinkUrlParser: AdjustDeeplinkParser,
    private val httpClient: OkHttpClient,
    cachedValueFactory: CachedValueFactory,
    lruCache: LruCache<String, CachedValue<Any>>
) : DeeplinkRepository, ValueCache(cachedValueFactory, lruCache) {
    // 24 hours
    override fun getExpirationMillis(): Long = 86400000L

    override fun getBlacklistedUrls(): Single<List<String>> {
        val blacklistedUrlsSingle = Single.fromCallable { loadBlacklistedUrls() }
        // fromCallable defers reading and parsing the file until subscription; the Single is
        // handed to cachedSingle under the key "getBlacklistedUrls".
        return cachedSingle("getBlacklistedUrls", singleToCache = blacklistedUrlsSingle)
    }

    override fun resolveDeeplink(url: String): Single<String> {
        return createRedirectSingle(url)
            .map { redirectUrl ->
                if (adjustDeeplinkUrlParser.isAdjustLink(redirectUrl)) {
                    adjustDeeplinkUrlParser.extractDeeplink(redirectUrl)
                } else redirectUrl
            }
    }

    private fun loadAssociationFile(): AssociationFile {
        // With no selected language, the code of AppLanguage.DE is used; a code such as en yields
        // association_file_en.json, which is read from the classpath.
        val languageCode = sharedAppsDataPersistence.selectedLanguageCode ?: AppLanguage.DE.isoCode
        val filename = "association_file_$languageCode.json"
        // A missing resource leaves json null instead of throwing here; use closes the reader
        // after the text is read.
        val json = DeeplinkRepositoryImpl::class.java.classLoader?.getResourceAsStream(filename)
            ?.bufferedReader()
            ?.use { it.readText() }
        return gson.fromJson(json, AssociationFile::class.java)
    }

    private fun loadBlacklistedUrls(): List<String> {
        val associationFile = loadAssociationFile()
        return extractPaths(associationFile)
    }

    private fun createRedirectSingle(url: String): Single<String> {
        // The create block runs on each subscription, so each subscriber sends its own request.
        return Single.create { emitter -> enqueueRequest(url, emitter) }
    }

    private fun enqueueRequest(
        url: String,
        emitter: SingleEmitter<String>,
    ) {
        try {
            val request = Request.Builder().url(url).build()
            // The call is enqueued through Firebase performance monitoring. Exceptions thrown
            // while building the request, such as from an invalid URL, reach the emitter as
            // errors.
            FirebasePerfOkHttpClient.enqueue(httpClient.newCall(request), RedirectCallback(emitter, url))
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    private fun extractPaths(associationFile: AssociationFile): List<String> {
        // Only the first details entry is used; first() throws NoSuchElementException if the list
        // is empty.
        val paths: List<String> = associationFile.appLinksDto.details.first().paths
        return mapper.toRegexPatterns(paths)
    }

    // Emits the target of the redirect given in the response's Location header
    private class RedirectCallback(
        private val emitter: SingleEmitter<String>,
        private val url: String,
    ) : Callback {

        override fun onResponse(call: Call, response: Response) {
            // use closes the response after the header is read; a missing Location header and an
            // empty one both become null.
            val redirectUrl = response.use { it.header("Location") }.takeUnless { it.isNullOrEmpty() }
            when {
                redirectUrl != null -> emitter.onSuccess(redirectUrl)
                else -> emitter.onError(NoSuchElementException("No redirect found for $url"))
            }
        }

        override fun onFailure(call: Call, e: IOException) {
            emitter.onError(e)
        }
    }
}
