/*
 * Holds one transform function with a status that can be updated in place.
 */
package de.draveria.android.dragonfly.domain

internal data class DiffBox<T: Any>(val diff: (T) -> T, var diffStatus: DiffStatus)
