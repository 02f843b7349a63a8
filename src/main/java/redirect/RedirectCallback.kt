package redirect

import okhttp3.Call as b_2
import okhttp3.Callback as c_2
import io.reactivex.rxjava3.core.SingleEmitter as s_2
import okhttp3.Response
import java.io.IOException
import java.util.NoSuchElementException

class RedirectCallback(
    private val emitter: s_2<String>,
    private val url: String
) : c_2 {
    override fun onResponse(call: b_2, response: Response) {
        // A missing or empty Location header counts as no redirect and fails with
        // NoSuchElementException naming the url.
        response.use { it.header("Location") }?.takeIf { it.isNotEmpty() }?.let {
            if (!emitter.isDisposed()) emitter.onSuccess(it)
        } ?: if (!emitter.isDisposed()) {
            emitter.onError(
                NoSuchElementException("No redirect found for $url")
            )
        } else Unit
    }

    override fun onFailure(call: b_2, e: IOException) {
        if (!emitter.isDisposed()) emitter.onError(e)
    }
}
