package app.core.mvi

import de.draveria.shared.domain.base.RxTraceException

import io.reactivex.rxjava3.exceptions.CompositeException

import io.reactivex.rxjava3.core.CompletableSource as c_2

import io.reactivex.rxjava3.functions.Function as f_2

class CompletableErrorMapper<T : Any, R>(private val traceException: RxTraceException) :
    f_2<Throwable, c_2> {
    /**
     * Never returns a fallback: always rethrows the error and trace together as a
     * CompositeException.
     */
    override fun apply(error: Throwable): c_2 {
        throw CompositeException(error, traceException)
    }
}
