/*
 * Implements the DataStore corruption handler by rethrowing the exception, so no replacement value
 * is ever produced.
 */
package app.datastore

import androidx.datastore.core.CorruptionHandler as a_2
import androidx.datastore.core.CorruptionException

class CorruptionHandler<T> : a_2<T> {
    override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
