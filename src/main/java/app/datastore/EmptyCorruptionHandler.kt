package app.datastore

import androidx.datastore.core.CorruptionHandler as a_2

/**
 * Overrides nothing, so it relies entirely on a_2's own member implementations.
 */
class EmptyCorruptionHandler<T> : a_2<T>
