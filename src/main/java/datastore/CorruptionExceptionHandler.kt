/*
 * Contract for turning a CorruptionException into a replacement value of type T.
 */
package datastore

import androidx.datastore.core.CorruptionException

interface CorruptionExceptionHandler<T> {
    suspend fun handleCorruption(ex: CorruptionException): T
}
