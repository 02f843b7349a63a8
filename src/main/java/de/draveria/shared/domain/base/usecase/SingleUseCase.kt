package de.draveria.shared.domain.base.usecase

import app.core.mvi.SourceErrorMapper
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.RxTraceException
import io.reactivex.rxjava3.core.Single

abstract class SingleUseCase<in P, R : Any>(
    private val schedulersProvider: TransformerFactory
) {
    /**
     * Errors are mapped before the scheduler transformer is composed, as in the sibling use cases.
     */
    fun execute(param: P): Single<R> =
        createUseCaseSingle(param)
            .onErrorResumeNext(SourceErrorMapper<R, R>(RxTraceException()))
            .compose(schedulersProvider.singleTransformer())

    protected abstract fun createUseCaseSingle(param: P): Single<R>
}
