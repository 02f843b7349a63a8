/*
 * Keeps a base value and queued transforms in insertion order, so callers can read the value with
 * all of them applied; addDiff hands out the ids that markApplied later flags as succeeded.
 */
package de.draveria.android.dragonfly.domain

class DiffHistory<T:Any>(initialValue: T) {
    private var lastId: Int = 0
    private var value: T = initialValue
    private var diffs: LinkedHashMap<Int, DiffBox<T>>
    init {
        diffs = LinkedHashMap()
    }

    private fun clearDiffs() {
        diffs = LinkedHashMap()
    }

    fun addDiff(diff: (T) -> T): Int {
        lastId++
        diffs[lastId] = DiffBox(diff, DiffStatus.PENDING)
        return lastId
    }

    // Once no diff is pending any more, the latest value becomes the new base.
    fun markApplied(diffId: Int, latest: T) {
        // An unknown id changes no status, yet the reset below still runs if nothing is pending.
        diffs[diffId]?.diffStatus = DiffStatus.SUCCESS
        if (diffs.filter { it.value.diffStatus == DiffStatus.PENDING }.isNotEmpty()) {
            return
        }
        reset(latest)
    }

    fun applyDiffs(): T {
        // Example: a base of 1 with queued +1 then ×2 gives 4.
        return diffs.entries.fold(value) { acc, entry -> entry.value.diff(acc) }
    }

    fun clear() {
        clearDiffs()
    }

    fun reset(latest: T) {
        clearDiffs()
        value = latest
    }
}
