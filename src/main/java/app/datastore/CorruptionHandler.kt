package app.datastore

import A1.a_2
import androidx.datastore.core.CorruptionException

class CorruptionHandler<T> : a_2<T> {
    /**
     * Rethrows the corruption exception unchanged, so no fallback value is ever returned.
     */
    override suspend fun a(ex: CorruptionException): T {
        throw ex
    }
}
