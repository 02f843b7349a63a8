package de.draveria.domain.base

import de.draveria.shared.domain.base.SchedulersProvider
import io.reactivex.Completable

/**
 * The Club's (RxJava 2) completable use case with a parameter; it completes through the provider's schedulers.
 */
abstract class CompletableUseCase<in P>(private val schedulersProvider: SchedulersProvider) {

    fun execute(param: P): Completable =
        createUseCaseCompletable(param).compose(schedulersProvider.completableSchedulers())

    protected abstract fun createUseCaseCompletable(param: P): Completable
}
