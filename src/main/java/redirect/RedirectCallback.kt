package redirect

import Al.b_2
import Al.c_2
import kj.s_2
import okhttp3.Response
import java.io.IOException
import java.util.NoSuchElementException

class RedirectCallback(
    private val emitter: s_2<String>,
    private val url: String
) : c_2 {
    override fun c(call: b_2, response: Response) {
        // A missing or empty Location header counts as no redirect and fails with
        // NoSuchElementException naming the url.
        response.header("Location")?.takeIf { it.isNotEmpty() }?.let {
            if (!emitter.c()) emitter.onSuccess(it)
        } ?: if (!emitter.c()) {
            emitter.a(
                NoSuchElementException("No redirect found for $url")
            )
        }
    }

    override fun g(call: b_2, e: IOException) {
        if (!emitter.c()) emitter.a(e)
    }
}
