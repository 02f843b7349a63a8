/*
 * Marks whether a queued transform still awaits confirmation or has succeeded.
 */
package de.draveria.android.dragonfly.domain

enum class DiffStatus {
    SUCCESS,
    PENDING
}
