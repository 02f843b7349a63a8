/*
 * Wraps a Kotlin function as a LiveData observer; equality and hash follow the wrapped function.
 */
package com.callaria.android.web

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps [Function1] into a [Observer]
 */
internal class LiveDataFunctionObserver(
  private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

  override val functionDelegate: Function<*>
    get() = function

  override fun onChanged(t: Any?) {
    function.invoke(t)
  }

  /**
   * Two wrappers around one function compare equal, so removing an observer works with a new
   * wrapper.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*>
      && other is FunctionAdapter
      && functionDelegate == other.functionDelegate
  }

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }
}
