package app.core.mvi

import de.draveria.shared.domain.base.RxTraceException

import io.reactivex.rxjava3.exceptions.CompositeException

import io.reactivex.rxjava3.core.ObservableSource as n_2

import io.reactivex.rxjava3.functions.Function as f_2

class MaybeErrorMapper<T : Any, R>(private val traceException: RxTraceException) :
    f_2<Throwable, n_2<out T>> {
    /**
     * Always throws, pairing the original error with the trace exception in a CompositeException.
     */
    override fun apply(error: Throwable): n_2<out T> {
        throw CompositeException(error, traceException)
    }
}
