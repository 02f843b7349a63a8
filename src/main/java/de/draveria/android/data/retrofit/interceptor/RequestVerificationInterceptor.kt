/*
 * Signs requests that carry an AuthApi marker header: the values of all query parameters and of
 * URL-decoded form fields are concatenated in order, hashed by ParamsEncoder with a fixed key, and
 * appended as request_hash. The marker header is then removed and X-Requested-With is set.
 * Requests without the marker pass through untouched, and parameter names never enter the hash.
 */
package de.draveria.android.data.retrofit.interceptor

import de.draveria.domain.authentication.ParamsEncoder
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class RequestVerificationInterceptor(private val paramsEncoder: ParamsEncoder) : Interceptor {

    private fun formBodyValues(body: RequestBody?): String {
        if (body == null) {
            return ""
        }

        // Bodies that are not FormBody, such as JSON or multipart, add nothing to the hashed
        // string.
        val formBody = body as? FormBody ?: return ""
        return (0 until formBody.size)
            .map { formBody.encodedValue(it) }
            .map { URLDecoder.decode(it, StandardCharsets.UTF_8.name()) }
            .joinToString("")
    }

    private fun queryParamValues(request: Request): String {
        return (0 until request.url.querySize)
            .map { position -> request.url.queryParameterValue(position) }
            .joinToString("")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!request.headers.names().contains("AuthApi")) {
            return chain.proceed(request)
        }

        // Query values come first, then form values, e.g. query a=1&b=2 with form c=3 gives "123".
        val queryParamValues = queryParamValues(request)
        val formBodyValues = formBodyValues(request.body)
        val values = queryParamValues + formBodyValues

        val key = "YOUR_REQUEST_HASH_KEY"
        val requestHash = paramsEncoder.encodeParams(values, key)
        // request_hash is appended after hashing, so it is not part of its own input.
        val url = request.url.newBuilder().addQueryParameter("request_hash", requestHash).build()

        val requestWithHeaders = request.newBuilder().apply {
            url(url)
            removeHeader("AuthApi")
            header("X-Requested-With", "XMLHttpRequest")
        }.build()

        return chain.proceed(requestWithHeaders)
    }
}
