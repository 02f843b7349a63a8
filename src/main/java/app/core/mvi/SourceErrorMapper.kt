/*
 * Serves as an error-resume function for Single chains. apply never yields a fallback SingleSource
 * and always throws a CompositeException of the caught error and the stored trace exception.
 */
package app.core.mvi

import de.draveria.shared.domain.base.RxTraceException

import io.reactivex.rxjava3.exceptions.CompositeException

import io.reactivex.rxjava3.core.SingleSource

import io.reactivex.rxjava3.functions.Function

class SourceErrorMapper<T : Any, R>(private val traceException: RxTraceException) :
    Function<Throwable, SingleSource<out T>> {
    override fun apply(error: Throwable): SingleSource<out T> {
        throw CompositeException(error, traceException)
    }
}
