package de.draveria.shared.base

import time.TimeProvider

/**
 * Throttles LiveData by rate limiter, that emits data only after specified amount of time
 */
class ThrottledLiveEvent<T>(
    private val timeInterval: Long = 600L,
    private val timeProvider: TimeProvider
) : SingleLiveEvent<T>() {

    private var lastEmitTime = 0L

    override fun setValue(value: T?) {
        // Values arriving within timeInterval of the last emitted one are dropped, not delayed;
        // lastEmitTime starts at 0.
        if (timeProvider.now() - lastEmitTime < timeInterval) {
            return
        }

        lastEmitTime = timeProvider.now()

        super.setValue(value)
    }
}
