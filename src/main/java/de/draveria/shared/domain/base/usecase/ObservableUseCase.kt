/*
 * Base for use cases that emit a stream of results for a parameter. execute builds the subclass's
 * Observable, routes errors through MaybeErrorMapper with a new RxTraceException, then applies the
 * factory's observable transformer.
 */
package de.draveria.shared.domain.base.usecase

import app.core.mvi.MaybeErrorMapper
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.RxTraceException
import io.reactivex.rxjava3.core.Observable

abstract class ObservableUseCase<in P, R : Any>(
    private val schedulersProvider: TransformerFactory
) {
    private lateinit var observable: Observable<R>

    fun execute(param: P): Observable<R> {
        return createUseCaseObservable(param)
            .onErrorResumeNext(MaybeErrorMapper<R, R>(RxTraceException()))
            .compose(schedulersProvider.observableTransformer())
            .also {
                // Each call replaces the stored stream, so only the most recent one is kept.
                observable = it
            }
    }

    protected abstract fun createUseCaseObservable(param: P): Observable<R>
}
