/*
 * Loads the stored response body for a url as a Single.
 */
package offline.cache

import io.reactivex.rxjava3.core.Single

interface OfflineResponseLoader {
    fun loadResponse(responseUrl: String): Single<String>
}
