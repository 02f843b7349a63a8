/*
 * Completes an RxJava Single with an OkHttp response's Location header, or errors it when the
 * request fails or no redirect target is present.
 */
package redirect

import okhttp3.Call
import okhttp3.Callback
import io.reactivex.rxjava3.core.SingleEmitter
import okhttp3.Response
import java.io.IOException
import java.util.NoSuchElementException

class RedirectCallback(
    private val emitter: SingleEmitter<String>,
    private val url: String
) : Callback {
    override fun onResponse(call: Call, response: Response) {
        // use closes the response once the header is read; a missing or empty Location both fall
        // to the error branch.
        response.use { it.header("Location") }?.takeIf { it.isNotEmpty() }?.let {
            if (!emitter.isDisposed()) emitter.onSuccess(it)
        } ?: if (!emitter.isDisposed()) {
            emitter.onError(
                NoSuchElementException("No redirect found for $url")
            )
        } else Unit
    }

    override fun onFailure(call: Call, e: IOException) {
        if (!emitter.isDisposed()) emitter.onError(e)
    }
}
