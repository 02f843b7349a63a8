package de.draveria.shared.domain.base.usecase

import de.draveria.shared.domain.base.SchedulersProvider
import io.reactivex.Single

/**
 * The Club's (RxJava 2) single use case without a parameter; results arrive through the provider's schedulers.
 */
abstract class SingleUnitUseCase<R>(private val schedulersProvider: SchedulersProvider) {

    fun execute(): Single<R> =
        createUseCaseSingle().compose(schedulersProvider.singleSchedulers<R>())

    protected abstract fun createUseCaseSingle(): Single<R>
}
