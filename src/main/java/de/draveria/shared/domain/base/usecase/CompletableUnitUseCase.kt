package de.draveria.shared.domain.base.usecase

import de.draveria.shared.domain.base.SchedulersProvider
import io.reactivex.Completable

/**
 * The Club's (RxJava 2) completable use case without a parameter; it completes through the provider's schedulers.
 */
abstract class CompletableUnitUseCase(private val schedulersProvider: SchedulersProvider) {

    fun execute(): Completable =
        createUseCaseCompletable().compose(schedulersProvider.completableSchedulers())

    protected abstract fun createUseCaseCompletable(): Completable
}
