package de.draveria.domain.base

import de.draveria.shared.domain.base.SchedulersProvider
import io.reactivex.Single

/**
 * The Club's (RxJava 2) single use case with a parameter; results arrive through the provider's schedulers.
 */
abstract class SingleUseCase<in P, R>(private val schedulersProvider: SchedulersProvider) {

    fun execute(param: P): Single<R> =
        createUseCaseSingle(param).compose(schedulersProvider.singleSchedulers<R>())

    protected abstract fun createUseCaseSingle(param: P): Single<R>
}
