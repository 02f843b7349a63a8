/*
 * Serves as an error-resume function for Completable chains. Rather than returning a fallback
 * source, apply always throws a CompositeException that holds the caught error first and the
 * stored trace exception second.
 */
package app.core.mvi

import de.draveria.shared.domain.base.RxTraceException

import io.reactivex.rxjava3.exceptions.CompositeException

import io.reactivex.rxjava3.core.CompletableSource

import io.reactivex.rxjava3.functions.Function

class CompletableErrorMapper<T : Any, R>(private val traceException: RxTraceException) :
    Function<Throwable, CompletableSource> {
    override fun apply(error: Throwable): CompletableSource {
        throw CompositeException(error, traceException)
    }
}
