package com.callaria.android.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Utility class that implements the LiveData Observer{T} interface.
 * It delegates the invocation of the onChanged method to the given [function] property.
 * It is equal to any Observer that is also a FunctionAdapter with an equal function delegate.
 *
 * @constructor Creates an instance of this LiveData Observer.
 * @param function The function that onChanged delegates to.
 */
internal class MainFunctionObserver internal constructor(

        /**
         * The function that this class delegates the invocation of onChanged to
         */
        private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equality follows the wrapped function, so a new wrapper around the same function matches one
     * already registered.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> &&
                other is FunctionAdapter &&
                this.functionDelegate == other.functionDelegate)
    }

    /**
     * Kept consistent with equals by hashing the same delegate.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    /**
     * Passes the value through unchanged, including null.
     */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
