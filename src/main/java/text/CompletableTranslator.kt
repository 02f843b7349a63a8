package text

import io.reactivex.rxjava3.core.Completable
import translation.AppTranslator

class CompletableTranslator : AppTranslator {

    /**
     * Ignores all state and returns Completable.complete() on every call.
     */
    override fun translate(): Completable = Completable.complete()
}
