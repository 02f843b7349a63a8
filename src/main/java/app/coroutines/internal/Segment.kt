package app.coroutines.internal

import app.coroutines.NotCompleted
import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.loop
import kotlin.coroutines.CoroutineContext

/**
 * Segment is a node of a linked list of slots.
 *
 * To manage removed segments, we keep the counter of cleaned slots in segments.
 * If all slots are cleaned and there are no pointers to a segment, it should be removed physically.
 *
 * For synchronization, we use the counter of pointers so that a segment cannot be removed if it has pointers.
 */
public abstract class Segment<S : Segment<S>>(
    /** Id of this segment. */
    @JvmField val id: Long,
    prev: S?,
    pointers: Int
) : ListNode<S>(prev), NotCompleted {
    /**
     * The number of pointers to this segment in the upper bits and the number of cleaned slots in the lower 16 bits.
     */
    private val cleanedAndPointers = atomic(pointers shl 16)

    /**
     * Returns `true` if this segment is logically removed, i.e. when
     * the number of pointers is zero, and all slots are cleaned.
     */
    public override val isRemoved: Boolean get() =
        cleanedAndPointers.value == getMaxSlots() && !isTail

    /**
     * The number of slots in this segment.
     */
    public abstract fun getMaxSlots(): Int

    /**
     * Drops one pointer, one unit in the upper bits. Returns true when this leaves zero pointers,
     * every slot cleaned and a non-tail segment. For example, with 32 slots, 0x10020 becomes 0x20,
     * which is 32.
     */
    public fun decPointers(): Boolean =
        cleanedAndPointers.addAndGet(-0x10000) == getMaxSlots() && !isTail

    /**
     * Once the segment is logically removed it never gains a pointer again. Otherwise it retries
     * the CAS until one pointer is added.
     */
    public fun tryIncPointers(): Boolean {
        cleanedAndPointers.loop { cur ->
            if (cur == getMaxSlots() && !isTail) return false
            if (cleanedAndPointers.compareAndSet(cur, cur + 0x10000)) return true
        }
    }

    /**
     * Invoked when the waiter in slot [index] is cancelled.
     */
    public abstract fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext)

    /**
     * Counts one more cleaned slot and removes this segment once all slots are cleaned.
     */
    public fun onSlotCleaned() {
        // The count equals getMaxSlots only when no pointers are held, so a segment with a pointer
        // is not removed here.
        if (cleanedAndPointers.incrementAndGet() == getMaxSlots()) remove()
    }
}
