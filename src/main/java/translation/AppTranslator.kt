package translation

import io.reactivex.rxjava3.core.Completable

/**
 * Loads the app's translations; completes when they are in place.
 */
interface AppTranslator {
    fun translate(): Completable
}
