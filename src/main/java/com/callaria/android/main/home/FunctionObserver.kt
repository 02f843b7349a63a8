/*
 * Wraps a (T) -> Unit so it can be passed where an Observer is needed; onChanged just calls the
 * function, and equality and hashing both come from the wrapped function.
 */
package com.callaria.android.main.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer, comparing by the wrapped function
private class FunctionObserver<in T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        // Both checks are needed because functionDelegate is read from FunctionAdapter, while only
        // an Observer can stand in for this one.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        // Hashing the same delegate keeps equal wrappers in the same hash bucket.
        return functionDelegate.hashCode()
    }
}
