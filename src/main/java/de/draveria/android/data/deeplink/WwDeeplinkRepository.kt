/*
 * Resolves deeplink data over HTTP. A fixed set of excluded paths is exposed after mapping by
 * AssociationFileMapper. An asynchronous OkHttp call is wrapped in a Single that emits the
 * response's Location header. The call goes through FirebasePerfOkHttpClient so that Firebase
 * Performance traces it. Results are delivered only while the subscriber has not disposed.
 */
package de.draveria.android.data.deeplink

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import de.draveria.domain.deeplink.AssociationFileMapper
import de.draveria.domain.deeplink.DeeplinkRepository

import io.reactivex.Single

import java.io.IOException
import java.util.NoSuchElementException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class WwDeeplinkRepository(
    private val httpClient: OkHttpClient,
    private val mapper: AssociationFileMapper
) : DeeplinkRepository {

    private val blacklistedPaths = listOf("NOT /dp/*", "NOT /i/*", "NOT /customer/newsletter/*")

    override fun getBlacklistedUrls(): Single<List<String>> {
        return Single.just(mapper.mapAsAssociationFile(blacklistedPaths))
    }

    override fun getRedirectUrl(url: String): Single<String> {
        return Single.create { emitter ->
            try {
                val request = Request.Builder()
                    .url(url)
                    .build()

                FirebasePerfOkHttpClient.enqueue(httpClient.newCall(request), object : Callback {

                    override fun onResponse(call: Call, response: Response) {
                        // An absent or empty Location header counts as no redirect.
                        val redirectUrl = response.header("Location")?.takeIf { it.isNotEmpty() }
                        // The response is closed before emitting, which releases it whether or not
                        // a header was found.
                        response.close()
                        // When the emitter is disposed, takeIf yields null and the run branch
                        // executes, but that branch's own check keeps it from emitting an error.
                        redirectUrl?.takeIf { !emitter.isDisposed }?.let {
                            emitter.onSuccess(it)
                        } ?: run {
                            if (!emitter.isDisposed) {
                                emitter.onError(NoSuchElementException("No redirect found for $url"))
                            }
                        }
                    }

                    override fun onFailure(call: Call, e: IOException) {
                        if (!emitter.isDisposed) {
                            emitter.onError(e)
                        }
                    }
                })
            } catch (e: Exception) {
                // Failures while building the request, such as a malformed url, are reported
                // through the emitter instead of escaping create.
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }
    }
}
