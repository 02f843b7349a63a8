/*
 * Exposes the translator's Completable as a value provider and passes that Completable through
 * mapCompletableErrors.
 */
package text

import app.rx.mapCompletableErrors
import io.reactivex.rxjava3.core.Completable
import sources.ValueProvider
import translation.AppTranslator

class TranslatingCompletableProvider(
    private val translator: AppTranslator
) : ValueProvider {

    override fun provide(): Completable = translator.translate().mapCompletableErrors()
}
