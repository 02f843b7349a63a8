package sources

import io.reactivex.rxjava3.core.Completable

/**
 * Single-method source: each provide call hands back a Completable value.
 */
interface ValueProvider {
    fun provide(): Completable
}
