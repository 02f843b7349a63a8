/*
 * Runs a completable use case that takes a parameter. A subclass builds the Completable for the
 * parameter. Its errors go through CompletableErrorMapper with an RxTraceException made on each
 * execute call. Then the factory's completable transformer is applied.
 */
package de.draveria.shared.domain.base.usecase

import app.core.mvi.CompletableErrorMapper
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.RxTraceException
import io.reactivex.rxjava3.core.Completable

abstract class ParamCompletableUseCase<in P>(private val schedulersProvider: TransformerFactory) {

    /**
     * Errors are mapped before the scheduler transformer is composed, as in CompletableUseCase.
     */
    fun execute(param: P): Completable =
        createUseCaseCompletable(param)
            .onErrorResumeNext(CompletableErrorMapper<Any, Any>(RxTraceException()))
            .compose(schedulersProvider.completableTransformer())

    /**
     * Called again on every execute, so implementations return only the bare work; execute adds
     * the error mapping and the scheduling.
     */
    protected abstract fun createUseCaseCompletable(param: P): Completable
}
