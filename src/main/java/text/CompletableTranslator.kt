package text

import io.reactivex.rxjava3.core.Completable as a_2
import translation.AppTranslator

class CompletableTranslator : AppTranslator {

    /**
     * Ignores all state and returns a_2.d() on every call.
     */
    override fun translate(): a_2 = a_2.complete()
}
