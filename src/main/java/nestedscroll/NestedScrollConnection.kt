/*
 * Nested scroll callbacks: before and after a child scrolls or flings, the implementer returns how
 * much it consumed. Every default returns zero, meaning it consumes nothing.
 */
package nestedscroll

import unit.OperationResult
import geometry.Offsets

interface NestedScrollConnection {

    fun onPreScroll(available: Offsets, source: Int): Offsets {
        return Offsets.zero
    }

    fun onPostScroll(consumed: Offsets, available: Offsets, source: Int): Offsets {
        return Offsets.zero
    }

    suspend fun onPreFling(available: OperationResult): OperationResult {
        return OperationResult.zero
    }

    suspend fun onPostFling(consumed: OperationResult, available: OperationResult): OperationResult {
        return OperationResult.zero
    }
}
