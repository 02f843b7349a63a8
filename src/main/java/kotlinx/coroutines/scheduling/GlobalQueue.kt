/*
 * Adds a mode-filtered take to a lock-free queue of Task. It reads the current core and its packed
 * state, claims the head slot by compare-and-set, and clears that slot. When the state's bit-60
 * flag is set, it moves the queue to the next core and retries.
 */
package kotlinx.coroutines.scheduling

import kotlinx.coroutines.internal.LockFreeTaskQueue
import kotlinx.coroutines.internal.LockFreeTaskQueueCore

internal open class GlobalQueue : LockFreeTaskQueue<Task>(false) {

    // Removes and returns the head task only if it has the given mode;
    // returns null when the queue is empty or the head task has another mode.
    fun e(mode: TaskMode): Task? {
        while (true) {
            val core = `_cur$internal` as LockFreeTaskQueueCore<*>
            var result: Any?
            while (true) {
                val state = core.`_state$internal`
                result = null
                // Bit 60 set ends the scan with LockFreeTaskQueueCore.g, so the outer loop moves
                // _cur to core.l() and retries.
                if ((0x1000000000000000L and state) != 0L) {
                    result = LockFreeTaskQueueCore.g
                    break
                }
                // Head is the low 30 bits of state and the other index is bits 30 to 59; when both
                // match after ANDing with LockFreeTaskQueueCore.a(core), the result is null.
                val head = ((0x3fffffffL and state) shr 0).toInt()
                if ((((0xfffffffc0000000L and state) shr 30).toInt() and LockFreeTaskQueueCore.a(core))
                    == (LockFreeTaskQueueCore.a(core) and head)
                ) {
                    break
                }
                val element = core.b.get(LockFreeTaskQueueCore.a(core) and head)
                if (element == null) {
                    if (!LockFreeTaskQueueCore.b(core)) {
                        continue
                    }
                } else if (element !is LockFreeTaskQueueCore.Placeholder) {
                    if ((element as Task).e() == mode) {
                        // The index wraps at 30 bits, so head 0x3fffffff gives nextHead 0.
                        val nextHead = (head + 1) and 0x3fffffff
                        // A lost compare-and-set restarts the scan unless
                        // LockFreeTaskQueueCore.b(core) is true; in that case c is applied along
                        // the chain of returned cores until it yields null.
                        if (!LockFreeTaskQueueCore.f.compareAndSet(core, state, LockFreeTaskQueueCore.h.b(state, nextHead))) {
                            if (!LockFreeTaskQueueCore.b(core)) {
                                continue
                            }
                            var current: LockFreeTaskQueueCore<*>? = core
                            do {
                                current = LockFreeTaskQueueCore.c(current, head, nextHead)
                            } while (current != null)
                        } else {
                            // After a won compare-and-set, the claimed slot is set to null.
                            core.b.set(LockFreeTaskQueueCore.a(core) and head, null)
                        }
                        result = element
                    }
                }
                break
            }
            if (result !== LockFreeTaskQueueCore.g) {
                return result as Task?
            }
            LockFreeTaskQueue.a.compareAndSet(this, core, core.l())
        }
    }
}
