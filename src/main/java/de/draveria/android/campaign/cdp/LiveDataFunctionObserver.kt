package de.draveria.android.campaign.cdp

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Extension of a livedata observer which simply calls the provided function on receiving.
 * Two observers are equal when they wrap the same function.
 */
internal class LiveDataFunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    /**
     * Equality goes by the wrapped function, so a new wrapper around the same lambda matches an
     * earlier one, e.g. when removing an observer.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Kept consistent with equals for hash-based lookups.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
