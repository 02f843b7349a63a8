package app.core.mvi

import de.draveria.shared.domain.base.RxTraceException

import io.reactivex.rxjava3.exceptions.CompositeException

import io.reactivex.rxjava3.core.SingleSource as v_2

import io.reactivex.rxjava3.functions.Function as f_2

class SourceErrorMapper<T : Any, R>(private val traceException: RxTraceException) :
    f_2<Throwable, v_2<out T>> {
    /**
     * Never supplies a fallback source; always throws the error combined with the trace exception.
     */
    override fun apply(error: Throwable): v_2<out T> {
        throw CompositeException(error, traceException)
    }
}
