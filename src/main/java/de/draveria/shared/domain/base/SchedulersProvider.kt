package de.draveria.shared.domain.base

import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer

/**
 * Supplies the schedulers of the Club's RxJava 2 streams as transformers (see AndroidSchedulersProvider).
 */
interface SchedulersProvider {
    fun completableSchedulers(): CompletableTransformer

    fun <T : Any?> observableSchedulers(): ObservableTransformer<T, T>

    fun <T : Any?> singleSchedulers(): SingleTransformer<T, T>
}
