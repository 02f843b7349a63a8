package app.datastore

import androidx.datastore.core.CorruptionHandler as a_2
import androidx.datastore.core.CorruptionException

class EmptyCorruptionHandler<T> : a_2<T> {
    /**
     * Does nothing but rethrow the corruption exception, so no fallback value is ever returned.
     */
    override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
