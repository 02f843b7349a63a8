/*
 * Serves as an error-resume function for Observable chains. apply never returns a source: it
 * always throws a CompositeException that holds the caught error first and the stored trace
 * exception second.
 */
package app.core.mvi

import de.draveria.shared.domain.base.RxTraceException

import io.reactivex.rxjava3.exceptions.CompositeException

import io.reactivex.rxjava3.core.ObservableSource

import io.reactivex.rxjava3.functions.Function

class MaybeErrorMapper<T : Any, R>(private val traceException: RxTraceException) :
    Function<Throwable, ObservableSource<out T>> {
    override fun apply(error: Throwable): ObservableSource<out T> {
        throw CompositeException(error, traceException)
    }
}
