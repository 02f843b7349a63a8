/*
 * Base for use cases whose work is a Completable. execute takes the subclass's Completable, maps
 * its errors with a new RxTraceException, then applies the completable transformer from the
 * injected TransformerFactory.
 */
package de.draveria.shared.domain.base.usecase

import app.core.mvi.CompletableErrorMapper
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.RxTraceException
import io.reactivex.rxjava3.core.Completable

abstract class CompletableUseCase(private val schedulersProvider: TransformerFactory) {

    /**
     * Overwritten on every execute call with the newly composed Completable.
     */
    private lateinit var completable: Completable

    /**
     * Errors are mapped before compose, so the mapper sits upstream of the scheduling transformer.
     */
    fun execute(): Completable =
        createUseCaseCompletable()
            .onErrorResumeNext(CompletableErrorMapper<Any, Any>(RxTraceException()))
            .compose(schedulersProvider.completableTransformer())
            .also { completable = it }

    protected abstract fun createUseCaseCompletable(): Completable
}
