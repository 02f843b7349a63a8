/*
 * Turns a plain function into a lifecycle Observer whose identity comes from the wrapped function
 * rather than from the wrapper instance.
 */
package de.draveria.android.dragonfly.ui.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionWrapper(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two wrappers are equal when both are function-backed observers holding the same delegate
     * function.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    /**
     * Hashes the delegate so that hashing agrees with equals.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
