package app.coroutines.internal

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.ranges.coerceAtLeast

/**
 * Atomic array with lock-free read
 */
internal class AtomicArray<T : Any> (size: Int) {
    @Volatile
    private var array: AtomicReferenceArray<T?> = AtomicReferenceArray(size)

    fun size(): Int = array.length()

    fun get(index: Int): T? {
        val array = array // volatile read
        // Indexes past the current length read as null instead of throwing.
        return if (index < array.length()) array[index] else null
    }

    fun set(index: Int, value: T) {
        val array = array // volatile read
        if (index < array.length()) {
            array[index] = value // Ok -- no need to copy array
            return
        }
        // Need to expand array
        val size = (index + 1).coerceAtLeast(2 * array.length())
        // Grows to the larger of index + 1 and double the length: length 4, index 5 gives 8, and
        // index 20 gives 21.
        val update = AtomicReferenceArray<T?>(size)
        for (i in 0 until array.length()) update[i] = array[i]
        update[index] = value
        // The copy is filled before it is published, so readers see either the old array or the
        // complete new one.
        this.array = update // volatile write
    }
}
