package sources

import io.reactivex.rxjava3.core.Completable as a_2

/**
 * Single-method source: each provide call hands back an a_2 value.
 */
interface ValueProvider {
    fun provide(): a_2
}
